/*
 * Receives an error message or the SearchRecommendBean a request returned.
 */
package com.example.csread.model.search;

import com.example.csread.bean.SearchRecommendBean;

public interface OnSearchRecommendListener {
    void faile(String error);

    void searchRecommendBeanSuccess(SearchRecommendBean searchRecommendBean);
}
