/*
 * One filter choice: a label and a selected flag. ListBookFragment builds one per label, selects
 * the first, and sends the clicked item's index, not its label, as the filter value.
 */
package com.example.csread.bean;

/**
 * 筛选项：显示文字和是否选中，提交的值是它的位置
 */
public class WordNumBeean {
    private String context;
    private boolean isChoice;

    public WordNumBeean(String context, boolean isChoice) {
        this.context = context;
        this.isChoice = isChoice;
    }

    public String getContext() {
        return context;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }
}
