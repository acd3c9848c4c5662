/*
 * Contract for a signed book search whose parameters travel in map.
 */
package com.example.csread.model.search;

import android.content.Context;

import java.util.Map;

public interface BookSearchModel {
    void getBookSearch(Context context, String url, Map<String, Object> map, String s, OnBookSearchListener listener);
}
