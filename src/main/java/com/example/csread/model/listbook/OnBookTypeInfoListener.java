/*
 * Receives either a failure message or one BookTypeInfoBean from BookTypeInfoModel.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.BookTypeInfoBean;

public interface OnBookTypeInfoListener {
    void faile(String msg);
    void bookTypeInfoBeanSuccess(BookTypeInfoBean bookTypeInfoBean);
}
