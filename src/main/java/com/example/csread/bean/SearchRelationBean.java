/*
 * Pairs a book id with its name, both fixed by the constructor and read-only afterwards, as a
 * light entry for suggestion and shelf lists.
 */
package com.example.csread.bean;

/**
 * 搜索联想；书架也用它列出书
 */
public class SearchRelationBean {
    private String book_id;
    private String book_name;

    public SearchRelationBean(String book_id, String book_name) {
        this.book_id = book_id;
        this.book_name = book_name;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }
}
