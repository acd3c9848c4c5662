/*
 * Contract for loading the rank type list with a signature and time.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;

public interface RankTypeModel {
    void getRankType(Context context, String url, String signature, String time, OnRankTypeListener listener);
}
