/*
 * Contract for fetching related searches with body map and signature s.
 */
package com.example.csread.model.search;

import android.content.Context;

import java.util.Map;

public interface SearchRelationModel {
    void getSearchRelation(Context context, String url, Map<String, Object> map, String s, OnSearchRelationListener listener);
}
