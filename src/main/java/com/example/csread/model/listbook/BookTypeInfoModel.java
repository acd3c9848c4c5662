/*
 * Contract for loading book type info; signature precedes the JSON body map.
 */
package com.example.csread.model.listbook;

import android.content.Context;

import java.util.Map;

public interface BookTypeInfoModel {
    void getBookTypeInfo(Context context, String url, String signature, Map jsonBody, OnBookTypeInfoListener listener);
}
