/*
 * Receives either an error message or the HomeSpecialInfoBean a request loaded.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.HomeSpecialInfoBean;

public interface OnHomeSpecialInfoListener {
    void faile(String error);

    void homeSpecialInfoBeanSuccess(HomeSpecialInfoBean homeSpecialBeans);
}
