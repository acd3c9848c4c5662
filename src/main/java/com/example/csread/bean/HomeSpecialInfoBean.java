/*
 * Wraps the books inside one recommendation topic; each DataBean is a plain BookRowBean row.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 专题里的书
 */
public class HomeSpecialInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BookRowBean {
    }
}
