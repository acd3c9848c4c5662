/*
 * Receives either a failure message or one BookChaptersInfoBean from BookChaptersInfoModel.
 */
package com.example.csread.model.bookshelf;

import com.example.csread.bean.BookChaptersInfoBean;

public interface OnBookChaptersInfoListener {
    void faile(String msg);
    void bookChaptersInfoBeanSuccess(BookChaptersInfoBean bookChaptersInfBean);
}
