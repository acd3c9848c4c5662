/*
 * Contract for loading one book's info from a signed JSON POST.
 */
package com.example.csread.model.listbook;

import android.content.Context;

import java.util.Map;

public interface BookInfoModel {
    void getBookInfo(Context context, String url, Map jsonBody, String signature, OnBookInfoListener listener);
}
