/*
 * A tab label with a checked flag and an int type; the label and type are fixed at construction,
 * while ischecked is public and can also be set through setIschecked.
 */
package com.example.csread.bean;

/**
 * 标签文字、是否选中和类型
 */
public class TabTextBean {
    private String tabText;
    public boolean ischecked;
    private int type;

    public TabTextBean(String tabText, boolean ischecked, int type) {
        this.tabText = tabText;
        this.ischecked = ischecked;
        this.type = type;
    }

    public String getTabText() {
        return tabText;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
