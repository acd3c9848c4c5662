/*
 * Contract for loading the typeface info list from url into a listener.
 */
package com.example.csread.model.listbook;

import android.content.Context;

public interface TypefaceModel {
    void getBookInfo(Context context, String url, OnTypefaceInfoListener listener);
}
