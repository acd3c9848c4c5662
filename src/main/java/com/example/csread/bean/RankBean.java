/*
 * Wraps the books in one ranking list; each DataBean is a plain BookRowBean row.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 排行榜的书
 */
public class RankBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BookRowBean {
    }
}
