/*
 * Fetches a chapter list with one signed POST whose body is the given map sent as JSON. The reply
 * is unwrapped from BaseResponse and the list is handed to an OnBookChaptersListener. The method
 * returns at once, and the result arrives later through the enqueued callback.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookChaptersBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;
import java.util.Map;

public class BookChaptersImpl implements BookChaptersModel {
    @Override
    public void getBookChapters(final Context context, String url, Map jsonBody, String signature, final OnBookChaptersListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .jsonBody(jsonBody)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<BookChaptersBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<BookChaptersBean>>> res) {
                        super.onSuccess(res);
                        BaseResponse<List<BookChaptersBean>> bean = res.body();
                        // Code 200 passes data on, 400 and 401 only toast msg, and any other code
                        // ends with no listener call at all.
                        if (bean.code == 200) {
                            listener.bookChaptersBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<BookChaptersBean>>> res) {
                        super.onError(res);
                        // A failed request reports its exception's message to faile; a Throwable's
                        // message may be null.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
