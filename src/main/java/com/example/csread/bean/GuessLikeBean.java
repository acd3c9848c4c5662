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

    public static class GuessLikeDataBean {
        private String book_id;
        private String book_name;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }
    }
}
