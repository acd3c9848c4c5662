/*
 * Contract for fetching a paged ranking filtered by gender and rank type.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;

public interface RankModel {
    void getRank(Context context, String url, String gender, String page, String page_size, String rank_type_id, OnRankListener listener);
}
