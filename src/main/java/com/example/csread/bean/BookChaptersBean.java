/*
 * Holds one table-of-contents entry, the chapter id and name, readable through getters only.
 */
package com.example.csread.bean;

/**
 * 章节目录
 */
public class BookChaptersBean {
    private String chapter_id;
    private String chapter_name;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }
}
