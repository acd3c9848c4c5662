/*
 * Fetches the hot search list and passes it to an OnHotSearchListener. Unlike the body-based
 * searches, it sends time as a URL parameter next to the signature header s and posts no body. A
 * reply code of 200 delivers data as a list of HotSearchBean, 400 and 401 only show msg as a
 * toast, and a failed call reports its exception message through faile.
 */
package com.example.csread.model.search;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.HotSearchBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;

public class HotSearchImpl implements HotSearchModel {
    @Override
    public void getHotSearch(Context context, String url, String s, String time, OnHotSearchListener listener) {
        OkManager.post(url)
                .addHeader("signature", s)
                .addUrlParam("time", time)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<HotSearchBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<HotSearchBean>>> response) {
                        super.onSuccess(response);
                        // res is raw, so data is cast to the list type without any check of its
                        // elements.
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            listener.hotSearchBeanSuccess((List<HotSearchBean>) res.data);
                        } else if (res.code == 400) {
                            // Codes other than 200, 400 and 401 result in no listener call and no
                            // toast.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<HotSearchBean>>> response) {
                        super.onError(response);
                        // This can pass null when the exception carries no message.
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
