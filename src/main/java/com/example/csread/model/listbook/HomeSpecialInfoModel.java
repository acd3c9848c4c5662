/*
 * Contract for fetching a paged list of one special's contents by its id.
 */
package com.example.csread.model.listbook;

import android.content.Context;

public interface HomeSpecialInfoModel {
    void getHomeSpecialInfo(Context context, String url, String page_size, String page, String special_id, OnHomeSpecialInfoListener listener);
}
