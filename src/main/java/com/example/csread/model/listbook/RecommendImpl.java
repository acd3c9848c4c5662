/*
 * Posts a signed recommendation request and sends the reply to an OnRecommendListener. The string
 * s goes out as the signature header and map as the JSON body. When the reply arrives, its code
 * field picks the outcome: 200 passes data to recommendBeanSuccess, 400 and 401 only show msg as a
 * short toast, and a failed call goes to faile.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.RecommendBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class RecommendImpl implements RecommendModel {

    @Override
    public void getRecommend(Context context, String url, Map<String, Object> map, String s, OnRecommendListener listener) {
        OkManager.post(url)
                .addHeader("signature", s)
                .jsonBody(map)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<RecommendBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<RecommendBean>> response) {
                        super.onSuccess(response);
                        // The body is held as a raw BaseResponse, so data comes back as Object and
                        // must be cast to RecommendBean.
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            listener.recommendBeanSuccess((RecommendBean) res.data);
                        } else if (res.code == 400) {
                            // Codes 400 and 401 are handled the same way; any other code falls
                            // through with neither a callback nor a toast.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<RecommendBean>> response) {
                        super.onError(response);
                        // Only the exception's message text reaches the listener, and it is null
                        // when the exception carries no message.
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
