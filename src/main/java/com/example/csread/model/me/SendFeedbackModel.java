/*
 * Contract for posting feedback with signature s and body map, with the result delivered to the
 * listener.
 */
package com.example.csread.model.me;

import android.content.Context;

import java.util.Map;

public interface SendFeedbackModel {
    void getSendFeedback(Context context, String url, Map<String, Object> map, String s, OnSendFeedbackListener listener);
}
