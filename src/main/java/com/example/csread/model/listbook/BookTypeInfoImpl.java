/*
 * Posts a signed JSON request and delivers the BookTypeInfoBean in the BaseResponse reply to an
 * OnBookTypeInfoListener, asynchronously through the enqueued callback. Here signature comes
 * before jsonBody, the reverse of BookTypeImpl, but a swap cannot compile since one is a String
 * and the other a Map.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookTypeInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class BookTypeInfoImpl implements BookTypeInfoModel {
    @Override
    public void getBookTypeInfo(final Context context, String url, String signature, Map jsonBody, final OnBookTypeInfoListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .jsonBody(jsonBody)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<BookTypeInfoBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<BookTypeInfoBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<BookTypeInfoBean> bean = res.body();
                        // Only 200 reaches bookTypeInfoBeanSuccess; 400 and 401 toast msg, and
                        // other codes get no callback.
                        if (bean.code == 200) {
                            listener.bookTypeInfoBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<BookTypeInfoBean>> res) {
                        super.onError(res);
                        // Failures report the exception's message, which may be null, through
                        // faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
