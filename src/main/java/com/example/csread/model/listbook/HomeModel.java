/*
 * Contract for fetching a signed, paged home page for a given gender.
 */
package com.example.csread.model.listbook;

import android.content.Context;

public interface HomeModel {
    void getHome(Context context, String url, String gender, String page_size, String page, String signature, String time, OnHomeListener listener);
}
