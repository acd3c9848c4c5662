package com.example.csread.model.listbook;

import android.content.Context;

import java.util.Map;

/**
 * Contract for the recommend request: a signed JSON post with the result sent to the listener.
 */
public interface RecommendModel {
    void getRecommend(Context context, String url, Map<String, Object> map, String s, OnRecommendListener listener);
}
