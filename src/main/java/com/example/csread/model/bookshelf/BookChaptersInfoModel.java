/*
 * Contract for loading one chapter info record from a signed JSON POST.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;

import java.util.Map;

public interface BookChaptersInfoModel {
    void getBookChaptersInfo(Context context, String url, Map jsonBody, String signature, OnBookChaptersInfoListener listener);
}
