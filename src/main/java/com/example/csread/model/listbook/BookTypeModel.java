/*
 * Contract for loading the book type list from a signed JSON POST.
 */
package com.example.csread.model.listbook;

import android.content.Context;

import java.util.Map;

public interface BookTypeModel {
    void getBookType(Context context, String url, Map jsonBody, String signature, OnBookTypeListener listener);
}
