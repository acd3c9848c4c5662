/*
 * Receives either a failure message or one HomeBean from HomeModel.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.HomeBean;

/**
 * 监听结果
 */
public interface OnHomeListener {
    void faile(String msg);
    void homeBeanSuccess(HomeBean homeBean);
}
