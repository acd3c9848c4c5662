/*
 * Requests a batch of chapter info records by POST, passing book_id and chapter_id as URL
 * parameters with no signature header and no JSON body. The BaseResponse list reply is routed by
 * code to an OnBookbatchChapterInfoListener, asynchronously through the enqueued callback.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookbatchChapterInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;

public class BookbatchChapterInfoImpl implements BookbatchChapterInfoModel{
    @Override
    public void getBookbatchChapterInfo(final Context context, String url, String bookId, String chapterId, final OnBookbatchChapterInfoListener listener) {
        OkManager.post(url)
                .addUrlParam("book_id", bookId)
                .addUrlParam("chapter_id", chapterId)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<BookbatchChapterInfoBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<BookbatchChapterInfoBean>>> res) {
                        super.onSuccess(res);
                        BaseResponse<List<BookbatchChapterInfoBean>> bean = res.body();
                        // Only 200 and 400 are handled: 200 passes the list on, 400 toasts msg,
                        // and 401 or any other code leaves the listener uncalled.
                        if (bean.code == 200) {
                            listener.bookbatchChapterInfoBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<BookbatchChapterInfoBean>>> res) {
                        super.onError(res);
                        // A failed request sends the exception's message, possibly null, to faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
