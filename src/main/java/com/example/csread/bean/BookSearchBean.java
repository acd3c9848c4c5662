/*
 * Wraps a search result list in which each entry is a plain BookRowBean row with no extra fields.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class BookSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BookRowBean {
    }
}
