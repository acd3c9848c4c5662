/*
 * Posts a signed search-recommendation request and sends the reply to an
 * OnSearchRecommendListener. The request body comes from map and the signature header from s. When
 * the reply arrives, code 200 passes data, cast to SearchRecommendBean, to
 * searchRecommendBeanSuccess. Codes 400 and 401 show the server's msg as a short toast on context,
 * and a failed call reports the exception's message through faile.
 */
package com.example.csread.model.search;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.SearchRecommendBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class SearchRecommendImpl implements SearchRecommendModel {
    @Override
    public void getSearchRecommend(Context context, String url, Map<String, Object> map, String s, OnSearchRecommendListener listener) {
        OkManager.post(url)
                .addHeader("signature", s)
                .jsonBody(map)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<SearchRecommendBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<SearchRecommendBean>> response) {
                        super.onSuccess(response);
                        // Because the body is held raw, data must be cast back to
                        // SearchRecommendBean before the listener can take it.
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            listener.searchRecommendBeanSuccess((SearchRecommendBean) res.data);
                        } else if (res.code == 400) {
                            // Replies with a code outside 200, 400 and 401 reach neither the
                            // listener nor a toast.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<SearchRecommendBean>> response) {
                        super.onError(response);
                        // getMessage() may be null, and the listener receives it as is.
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
