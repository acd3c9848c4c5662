/*
 * Contract for fetching batch chapter info by book id and chapter id.
 */
package com.example.csread.model.bookshelf;

import android.content.Context;

public interface BookbatchChapterInfoModel {
    void getBookbatchChapterInfo(Context context, String url, String bookId, String chapterId, OnBookbatchChapterInfoListener listener);
}
