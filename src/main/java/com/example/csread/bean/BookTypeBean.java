/*
 * One book category: its display name and its id, which the category page sends as type_id.
 */
package com.example.csread.bean;

/**
 * 书的分类
 */
public class BookTypeBean {
    private String type_id;
    private String book_type;

    public String getType_id() {
        return type_id;
    }

    public String getBook_type() {
        return book_type;
    }
}
