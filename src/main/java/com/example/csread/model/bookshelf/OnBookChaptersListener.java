/*
 * Receives either a failure message or the chapter list from BookChaptersModel.
 */
package com.example.csread.model.bookshelf;

import com.example.csread.bean.BookChaptersBean;

import java.util.List;

public interface OnBookChaptersListener {
    void faile(String msg);
    void bookChaptersBeanSuccess(List<BookChaptersBean> bookChaptersBean);
}
