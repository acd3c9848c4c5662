/*
 * Loads a list of book types with a signed POST whose JSON body is the given map. The BaseResponse
 * reply is routed by code, and for 200 its list goes to an OnBookTypeListener. Everything after
 * enqueue runs later in the anonymous callback.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookTypeBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;
import java.util.Map;

public class BookTypeImpl implements BookTypeModel {
    @Override
    public void getBookType(final Context context, String url, Map jsonBody, String signature, final OnBookTypeListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .jsonBody(jsonBody)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<BookTypeBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<BookTypeBean>>> res) {
                        super.onSuccess(res);
                        BaseResponse<List<BookTypeBean>> bean = res.body();
                        // Code 200 calls bookTypeBeanSuccess; 400 and 401 show msg in a toast, and
                        // any other code ends silently.
                        if (bean.code == 200) {
                            listener.bookTypeBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<BookTypeBean>>> res) {
                        super.onError(res);
                        // A failed request sends its exception's message, possibly null, to faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
