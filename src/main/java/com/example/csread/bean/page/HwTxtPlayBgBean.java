/*
 * Pairs the int linBg with a background color string, both fixed by the constructor and read-only.
 */
package com.example.csread.bean.page;

/**
 * 阅读背景：色块图和颜色
 */
public class HwTxtPlayBgBean {
    private int linBg;
    private String bgColor;

    public HwTxtPlayBgBean(int linBg, String bgColor) {
        this.linBg = linBg;
        this.bgColor = bgColor;
    }

    public int getLinBg() {
        return linBg;
    }

    public String getBgColor() {
        return bgColor;
    }
}
