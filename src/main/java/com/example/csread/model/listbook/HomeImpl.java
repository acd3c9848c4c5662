/*
 * Loads one page of home content with a GET that sends a signature header plus time, page_size,
 * page and gender as query parameters. The HomeBean from the BaseResponse reply goes to an
 * OnHomeListener through the enqueued callback.
 */
package com.example.csread.model.listbook;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.HomeBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

public class HomeImpl implements HomeModel {
    @Override
    public void getHome(final Context context, String url, String gender, String page_size, String page, String signature, String time, final OnHomeListener listener) {
        OkManager.get(url)
                .addHeader("signature", signature)
                .addUrlParam("time", time)
                .addUrlParam("page_size", page_size)
                .addUrlParam("page", page)
                .addUrlParam("gender", gender)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<HomeBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<HomeBean>> res) {
                        super.onSuccess(res);
                        BaseResponse<HomeBean> bean = res.body();
                        // 200 passes data to homeBeanSuccess; 400 and 401 toast msg only, and
                        // other codes reach no callback.
                        if (bean.code == 200) {
                            listener.homeBeanSuccess(bean.data);
                        } else if (bean.code == 400) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        } else if (bean.code == 401) {
                            Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<HomeBean>> res) {
                        super.onError(res);
                        // A failed request delivers its exception's message, possibly null, to
                        // faile.
                        listener.faile(res.getException().getMessage());
                    }
                });
    }
}
