/*
 * Receives either an error message or the RecommendBean a request returned.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.RecommendBean;

public interface OnRecommendListener {
    void faile(String error);

    void recommendBeanSuccess(RecommendBean homeBookRecommendBeans);
}
