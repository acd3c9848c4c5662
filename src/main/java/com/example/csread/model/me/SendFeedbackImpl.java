/*
 * Sends feedback as a signed post and reports the outcome to an OnSendFeedbackListener. The reply
 * is decoded as a plain BaseResponse with no type argument, and on code 200 the whole object, not
 * just its data, is passed to sendFeedbackSuccess. Codes 400 and 401 show msg as a toast.
 * Transport failures reach faile with the exception message.
 */
package com.example.csread.model.me;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.Map;

public class SendFeedbackImpl implements SendFeedbackModel {
    @Override
    public void getSendFeedback(Context context, String url, Map<String, Object> map, String s, OnSendFeedbackListener listener) {
        OkManager.post(url)
                .addHeader("signature", s)
                .jsonBody(map)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse> response) {
                        super.onSuccess(response);
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            // No field is unpacked here, so callers read any payload from res
                            // themselves.
                            listener.sendFeedbackSuccess(res);
                        } else if (res.code == 400) {
                            // Codes other than 200, 400 and 401 produce no callback and no toast.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse> response) {
                        super.onError(response);
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
