/*
 * Runs a signed book search and hands the result to an OnBookSearchListener. The search parameters
 * in map become the JSON body and s is sent as the signature header. A reply code of 200 passes
 * data, cast to BookSearchBean, to bookSearchBeanSuccess. Codes 400 and 401 only toast msg on
 * context, and a failed call reports its exception message through faile.
 */
package com.example.csread.model.search;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookSearchBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class BookSearchImpl implements BookSearchModel {
    @Override
    public void getBookSearch(Context context, String url, Map<String, Object> map, String s, OnBookSearchListener listener) {
        OkManager.post(url)
                .addHeader("signature", s)
                .jsonBody(map)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<BookSearchBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<BookSearchBean>> response) {
                        super.onSuccess(response);
                        // res is a raw BaseResponse, so the cast on data below is what turns it
                        // into a BookSearchBean.
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            listener.bookSearchBeanSuccess((BookSearchBean) res.data);
                        } else if (res.code == 400) {
                            // Any code other than 200, 400 or 401 ends here without a callback or
                            // a toast.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<BookSearchBean>> response) {
                        super.onError(response);
                        // getMessage() may return null, and that null is passed through unchanged.
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
