/*
 * Wraps the books suggested on the search page; each DataBean is a plain BookRowBean row.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 搜索页推荐的书
 */
public class SearchRecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BookRowBean {
    }
}
