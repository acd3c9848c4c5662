package com.example.csread.bean;

import java.util.List;

/**
 * 详情页的相关推荐
 */
public class RecommendBean {
    private List<RecommendBeans> data;

    public List<RecommendBeans> getData() {
        return data;
    }

    public static class RecommendBeans {
        private String book_id;
        private String book_name;
        private String img_path;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getImg_path() {
            return img_path;
        }
    }
}
