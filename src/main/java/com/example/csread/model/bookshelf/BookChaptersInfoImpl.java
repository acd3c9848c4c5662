/*
 * Posts a signed JSON request and delivers the single BookChaptersInfoBean in the BaseResponse
 * reply to an OnBookChaptersInfoListener. Nothing is returned directly, because the outcome
 * reaches the listener only from the enqueued callback.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookChaptersInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class BookChaptersInfoImpl implements BookChaptersInfoModel {
    @Override
    public void getBookChaptersInfo(final Context context, String url, Map jsonBody, String signature, final OnBookChaptersInfoListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .jsonBody(jsonBody)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<BookChaptersInfoBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<BookChaptersInfoBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<BookChaptersInfoBean> bean = res.body();
                        // The success callback fires only for code 200; 400 and 401 show msg in a
                        // short toast, and other codes produce no callback.
                        if (bean.code == 200) {
                            listener.bookChaptersInfoBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<BookChaptersInfoBean>> res) {
                        super.onError(res);
                        // Request failures go to faile with the exception's message, which can be
                        // null.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
