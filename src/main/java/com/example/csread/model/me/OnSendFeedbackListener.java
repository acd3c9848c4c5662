/*
 * Receives an error message or the whole BaseResponse of a feedback send.
 */
package com.example.csread.model.me;

import com.example.csread.base.BaseResponse;

public interface OnSendFeedbackListener {
    void faile(String error);


    void sendFeedbackSuccess(BaseResponse response);
}
