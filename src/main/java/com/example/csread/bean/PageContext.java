/*
 * One text block of a reader page, with a title and a body; visibleItem and visibleLines start at
 * 0 and change only through setVisible, which sets both at once.
 */
package com.example.csread.bean;

/**
 * 阅读页的一段文字；visibleItem这一段只显示visibleLines行(0为不截断)
 */
public class PageContext {
    private String title;
    private String context;
    private int visibleItem;
    private int visibleLines;

    public PageContext(String title, String context) {
        this.title = title;
        this.context = context;
    }

    public String getContext() {
        return context;
    }

    public int getVisibleItem() {
        return visibleItem;
    }

    public int getVisibleLines() {
        return visibleLines;
    }

    /**
     * Sets both values together so the block index and its line count stay in step.
     */
    public void setVisible(int visibleItem, int visibleLines) {
        this.visibleItem = visibleItem;
        this.visibleLines = visibleLines;
    }
}
