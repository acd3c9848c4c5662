/*
 * Receives either a failure message or the list of batch chapter info records from
 * BookbatchChapterInfoModel.
 */
package com.example.csread.model.bookshelf;

import com.example.csread.bean.BookbatchChapterInfoBean;

import java.util.List;

public interface OnBookbatchChapterInfoListener {
    void faile(String msg);
    void bookbatchChapterInfoBeanSuccess(List<BookbatchChapterInfoBean> bookbatchChapterInfoBean);
}
