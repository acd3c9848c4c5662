package com.example.csread.bean;

import java.util.List;

/**
 * 搜索页推荐的书
 */
public class SearchRecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String book_id;
        private String book_name;
        private String author_name;
        private String intro;
        private String book_type;
        private String img_path;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getIntro() {
            return intro;
        }

        public String getBook_type() {
            return book_type;
        }

        public String getImg_path() {
            return img_path;
        }
    }
}
