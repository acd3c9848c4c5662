/*
 * Contract for loading recommendation details from a signed JSON POST.
 */
package com.example.csread.model.listbook;

import android.content.Context;

import java.util.Map;

public interface HomeRecommendInfoModel {
    void getHomeRecommendInfo(Context context, String url, String signature, Map jsonBody, OnHomeRecommendInfoListener listener);
}
