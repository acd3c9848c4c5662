/*
 * Holds one chapter's id, name and whole text as plain strings, exposed through getters only, with
 * no setters or constructor.
 */
package com.example.csread.bean;

/**
 * 章节内容，段落以\r\n分隔
 */
public class BookChaptersInfoBean {
    private String chapter_id;
    private String chapter_name;
    private String content;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getContent() {
        return content;
    }
}
