/*
 * Receives either an error message or the list of SearchRelationBean items a search returned.
 */
package com.example.csread.model.search;

import com.example.csread.bean.SearchRelationBean;

import java.util.List;

public interface OnSearchRelationListener {
    void faile(String error);

    void searchRelationBeanSuccess(List<SearchRelationBean> searchRelationBeans);
}
