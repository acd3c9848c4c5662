/*
 * Fetches the list of rank types with a POST that sends a signature header and a time URL
 * parameter, with no JSON body. The BaseResponse list reply is routed by its code to an
 * OnRankTypeListener, asynchronously through the enqueued callback.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.RankTypeBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;

public class RankTypeImpl implements RankTypeModel {
    @Override
    public void getRankType(final Context context, String url, String signature, String time, final OnRankTypeListener listener) {
        OkManager.post(url)
                .addHeader("signature", signature)
                .addUrlParam("time", time)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<RankTypeBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<RankTypeBean>>> res) {
                        super.onSuccess(res);
                        BaseResponse<List<RankTypeBean>> bean = res.body();
                        // Only code 200 yields rankTypeBeanSuccess; 400 and 401 just toast msg,
                        // and other codes trigger no callback.
                        if (bean.code == 200) {
                            listener.rankTypeBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<RankTypeBean>>> res) {
                        super.onError(res);
                        // Failures surface as the exception's message, which can be null, through
                        // faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
