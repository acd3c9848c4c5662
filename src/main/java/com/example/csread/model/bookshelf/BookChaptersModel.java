/*
 * Contract for loading a chapter list from a signed JSON POST.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;

import java.util.Map;

public interface BookChaptersModel {
    void getBookChapters(Context context, String url, Map jsonBody, String signature, OnBookChaptersListener listener);
}
