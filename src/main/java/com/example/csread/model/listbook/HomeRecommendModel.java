/*
 * Contract for fetching a paged, gender-filtered recommendation list without a signature.
 */
package com.example.csread.model.listbook;

import android.content.Context;

public interface HomeRecommendModel {
    void getHomeRecommend(Context context, String url, String page_size, String page, String gender, OnHomeRecommendListener listener);
}
