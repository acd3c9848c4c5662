/*
 * Common shape of one book in a list: id, name, author, intro, category and cover image path, all
 * strings; several list beans in this package subclass it without adding fields, and BookInfoBean
 * adds detail fields.
 */
package com.example.csread.bean;

/**
 * 列表里的一本书：{book_id, book_name, author_name, intro, book_type, img_path}
 */
public class BookRowBean {
    private String book_id;
    private String book_name;
    private String author_name;
    private String intro;
    private String book_type;
    private String img_path;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getIntro() {
        return intro;
    }

    public String getBook_type() {
        return book_type;
    }

    public String getImg_path() {
        return img_path;
    }
}
