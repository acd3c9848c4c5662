/*
 * Posts a signed JSON request and delivers the HomeRecommendInfoBean from the BaseResponse reply
 * to an OnHomeRecommendInfoListener. The call returns immediately, and the outcome arrives only
 * through the enqueued callback.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.HomeRecommendInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class HomeRecommendInfoImpl implements HomeRecommendInfoModel {
    @Override
    public void getHomeRecommendInfo(final Context context, String url, String signature, Map jsonBody, final OnHomeRecommendInfoListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .jsonBody(jsonBody)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<HomeRecommendInfoBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<HomeRecommendInfoBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<HomeRecommendInfoBean> bean = res.body();
                        // 200 reaches homeRecommendInfoBeanSuccess; 400 and 401 toast msg only,
                        // and any other code triggers no callback.
                        if (bean.code == 200) {
                            listener.homeRecommendInfoBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<HomeRecommendInfoBean>> res) {
                        super.onError(res);
                        // Failures report the exception's message, which can be null, to faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
