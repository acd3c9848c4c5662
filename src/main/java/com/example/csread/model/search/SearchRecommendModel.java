/*
 * Contract for a signed search-recommendation request whose parameters travel in map.
 */
package com.example.csread.model.search;

import android.content.Context;

import java.util.Map;

public interface SearchRecommendModel {
    void getSearchRecommend(Context context, String url, Map<String, Object> map, String s, OnSearchRecommendListener listener);
}
