/*
 * Contract for fetching guess-like suggestions with body map and signature s.
 */
package com.example.csread.model.search;

import android.content.Context;

import java.util.Map;

public interface GuessLikeModel {
    void getGuessLike(Context context, String url, Map<String, Object> map, String s, OnGuessLikeListener listener);
}
