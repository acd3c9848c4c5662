/*
 * Receives either an error message or the list of TypefaceInfoBean items a request returned.
 */
package com.example.csread.model.listbook;

import com.example.csread.bean.TypefaceInfoBean;

import java.util.List;

public interface OnTypefaceInfoListener {
    void faile(String error);

    void typefaceInfoBeanSuccess(List<TypefaceInfoBean> typefaceInfoBeans);
}
