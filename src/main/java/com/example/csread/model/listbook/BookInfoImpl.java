/*
 * Posts a signed JSON request and passes the BookInfoBean from the BaseResponse reply to an
 * OnBookInfoListener. The result arrives later through the enqueued callback, so the caller must
 * wait for the listener rather than any return value.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class BookInfoImpl implements BookInfoModel {
    @Override
    public void getBookInfo(final Context context, String url, Map jsonBody, String signature, final OnBookInfoListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .jsonBody(jsonBody)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<BookInfoBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<BookInfoBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<BookInfoBean> bean = res.body();
                        // 200 delivers data; 400 and 401 toast msg only, and other codes reach no
                        // listener method.
                        if (bean.code == 200) {
                            listener.bookInfoBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<BookInfoBean>> res) {
                        super.onError(res);
                        // Request failures pass the exception's possibly null message to faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
