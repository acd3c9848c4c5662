/*
 * One reader page held as an ordered list of PageContext blocks, set in the constructor and
 * returned as that same list.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 阅读器的一页
 */
public class PageBean {
    private List<PageContext> pageContextList;

    public PageBean(List<PageContext> pageContextList) {
        this.pageContextList = pageContextList;
    }

    public List<PageContext> getPageContextList() {
        return pageContextList;
    }
}
