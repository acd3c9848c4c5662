/*
 * Receives either a failure message or one HomeRecommendBean from HomeRecommendModel.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.HomeRecommendBean;

public interface OnHomeRecommendListener {
    void faile(String msg);
    void homeRecommendBeanSuccess(HomeRecommendBean homeRecommendBean);
}
