/*
 * Extends the list-row fields of BookRowBean with a book's status, word count, latest chapter and
 * update time, all kept as strings and read through getters only.
 */
package com.example.csread.bean;

/**
 * 书的详情：列表里的信息加上状态、字数和更新
 */
public class BookInfoBean extends BookRowBean {
    private String state;
    private String words;
    private String update_chapter;
    private String updated_at;

    public String getState() {
        return state;
    }

    public String getWords() {
        return words;
    }

    public String getUpdate_chapter() {
        return update_chapter;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
