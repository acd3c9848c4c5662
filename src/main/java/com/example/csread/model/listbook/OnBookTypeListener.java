/*
 * Receives either a failure message or the list of book types from BookTypeModel.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.BookTypeBean;

import java.util.List;

public interface OnBookTypeListener {
    void faile(String msg);
    void bookTypeBeanSuccess(List<BookTypeBean> bookTypeBean);
}
