/*
 * Posts a bare request to url, with no signature header and no body, and delivers the list of
 * TypefaceInfoBean to the listener when the reply code is 200. Codes 400 and 401 only show the
 * server's msg as a short toast on context. A failed call reports the exception message through
 * faile.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.TypefaceInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;

public class TypefaceInfoImpl implements TypefaceModel {

    @Override
    public void getBookInfo(Context context, String url, OnTypefaceInfoListener listener) {
        OkManager.post(url)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<TypefaceInfoBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<TypefaceInfoBean>>> response) {
                        super.onSuccess(response);
                        // Because res is raw, data is cast to the list type without any check of
                        // its element types.
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            listener.typefaceInfoBeanSuccess((List<TypefaceInfoBean>) res.data);
                        } else if (res.code == 400) {
                            // For any code other than 200, 400 or 401 the listener is not called
                            // and no toast is shown.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<TypefaceInfoBean>>> response) {
                        super.onError(response);
                        // The error string is getMessage() of the exception, so it may be null.
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
