/*
 * Holds one popular search term, readable through getSearch_name.
 */
package com.example.csread.bean;

/**
 * 热门搜索
 */
public class HotSearchBean {
    private String search_name;

    public String getSearch_name() {
        return search_name;
    }
}
