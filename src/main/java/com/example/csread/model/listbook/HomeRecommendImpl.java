/*
 * Loads one page of home recommendations with an unsigned GET whose query carries page_size, page
 * and gender. The HomeRecommendBean in the BaseResponse reply is passed to an
 * OnHomeRecommendListener once the enqueued request completes.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.HomeRecommendBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

public class HomeRecommendImpl implements HomeRecommendModel {
    @Override
    public void getHomeRecommend(final Context context, String url, String page_size, String page, String gender, final OnHomeRecommendListener listener) {
        OkManager.get(url)
                .addUrlParam("page_size", page_size)
                .addUrlParam("page", page)
                .addUrlParam("gender", gender)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<HomeRecommendBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<HomeRecommendBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<HomeRecommendBean> bean = res.body();
                        // Code 200 delivers data; 400 and 401 show msg in a toast, and other codes
                        // end with no listener call.
                        if (bean.code == 200) {
                            listener.homeRecommendBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<HomeRecommendBean>> res) {
                        super.onError(res);
                        // Request failures pass the exception's message, possibly null, to faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
