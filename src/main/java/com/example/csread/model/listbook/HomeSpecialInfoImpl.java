/*
 * Loads one page of a special's contents with an unsigned GET whose query carries page_size, page
 * and special_id. The BaseResponse reply is routed to an OnHomeSpecialInfoListener. Unlike the
 * other request models, its final else branch sends every unhandled code to faile, so no reply
 * goes unanswered.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.HomeSpecialInfoBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

public class HomeSpecialInfoImpl implements HomeSpecialInfoModel {
    @Override
    public void getHomeSpecialInfo(final Context context, String url, String page_size, String page, String special_id, final OnHomeSpecialInfoListener listener) {
        OkManager.get(url)
                .addUrlParam("page_size", page_size)
                .addUrlParam("page", page)
                .addUrlParam("special_id", special_id)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<HomeSpecialInfoBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<HomeSpecialInfoBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<HomeSpecialInfoBean> bean = res.body();
                        // Only code 200 reaches the listener's success. Codes 400 and 401 just
                        // toast the message, and other codes go to its faile.
                        if (bean.code == 200) {
                            listener.homeSpecialInfoBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            // Here faile receives the server's msg text. onError below uses the
                            // same method for request failures, so a listener cannot tell the two
                            // cases apart by which method fires.
                            listener.faile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<HomeSpecialInfoBean>> res) {
                        super.onError(res);
                        // A failed request passes the exception's message to faile, and that
                        // message may be null.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
