/*
 * Wraps a list of suggested books; each GuessLikeDataBean is a plain BookRowBean row with no extra
 * fields.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessLikeBean {
    private List<GuessLikeDataBean> data;

    public List<GuessLikeDataBean> getData() {
        return data;
    }

    public static class GuessLikeDataBean extends BookRowBean {
    }
}
