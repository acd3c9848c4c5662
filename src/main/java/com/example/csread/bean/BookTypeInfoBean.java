/*
 * Wraps the books listed under one category; each BookTypeInfoData is a plain BookRowBean row.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 分类下的书
 */
public class BookTypeInfoBean {
    private List<BookTypeInfoData> data;

    public List<BookTypeInfoData> getData() {
        return data;
    }

    public static class BookTypeInfoData extends BookRowBean {
    }
}
