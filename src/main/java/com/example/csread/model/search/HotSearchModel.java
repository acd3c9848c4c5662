/*
 * Contract for fetching hot searches with signature s and a time URL parameter.
 */
package com.example.csread.model.search;

import android.content.Context;

public interface HotSearchModel {
    void getHotSearch(Context context, String url, String s, String time, OnHotSearchListener listener);
}
