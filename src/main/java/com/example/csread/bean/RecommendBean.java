/*
 * Wraps the related books shown on a detail page; each RecommendBeans entry is a plain BookRowBean
 * row.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 详情页的相关推荐
 */
public class RecommendBean {
    private List<RecommendBeans> data;

    public List<RecommendBeans> getData() {
        return data;
    }

    public static class RecommendBeans extends BookRowBean {
    }
}
