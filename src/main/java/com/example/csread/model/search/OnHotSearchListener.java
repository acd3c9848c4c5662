/*
 * Receives an error message or the list of HotSearchBean items a request returned.
 */
package com.example.csread.model.search;

import com.example.csread.bean.HotSearchBean;

import java.util.List;

public interface OnHotSearchListener {
    void faile(String error);

    void hotSearchBeanSuccess(List<HotSearchBean> hotSearchBeans);
}
