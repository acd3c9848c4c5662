/*
 * Receives either a failure message or one HomeRecommendInfoBean from HomeRecommendInfoModel.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.HomeRecommendInfoBean;

public interface OnHomeRecommendInfoListener {
    void faile(String msg);
    void homeRecommendInfoBeanSuccess(HomeRecommendInfoBean homeRecommendInfoBean);
}
