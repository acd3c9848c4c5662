/*
 * Receives either a failure message or one BookInfoBean from BookInfoModel.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.BookInfoBean;

public interface OnBookInfoListener {
    void faile(String msg);
    void bookInfoBeanSuccess(BookInfoBean bookInfoBean);
}
