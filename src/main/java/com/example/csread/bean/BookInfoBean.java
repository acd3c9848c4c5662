package com.example.csread.bean;

/**
 * 书的详情
 */
public class BookInfoBean {
    private String book_id;
    private String book_name;
    private String author_name;
    private String img_path;
    private String book_type;
    private String state;
    private String words;
    private String update_chapter;
    private String updated_at;
    private String intro;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getBook_type() {
        return book_type;
    }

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

    public String getIntro() {
        return intro;
    }
}
