/*
 * Loads one page of a ranking with an unsigned GET whose query carries gender, page, page_size and
 * rank_type_id. Every value is a String passed through unchanged. The RankBean in the BaseResponse
 * reply is handed to an OnRankListener through the enqueued callback.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.RankBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

public class RankImpl implements RankModel {
    @Override
    public void getRank(final Context context, String url, String gender, String page, String page_size, String rank_type_id, final OnRankListener listener) {
        OkManager.get(url)
                .addUrlParam("gender", gender)
                .addUrlParam("page", page)
                .addUrlParam("page_size", page_size)
                .addUrlParam("rank_type_id", rank_type_id)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<RankBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<RankBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<RankBean> bean = res.body();
                        // 200 delivers data, while 400 and 401 only toast msg; other codes reach
                        // neither listener method.
                        if (bean.code == 200) {
                            listener.rankBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<RankBean>> res) {
                        super.onError(res);
                        // A failed request reports its exception's message to faile, and that
                        // message may be null.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
