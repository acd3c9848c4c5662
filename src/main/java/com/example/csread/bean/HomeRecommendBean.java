/*
 * Wraps the recommendation topics on the recommend page; when a topic is clicked, ListBookFragment
 * copies its id, banner, title, title color and intro into a Bundle to open that topic's screen.
 */
package com.example.csread.bean;

import java.util.List;

/**
 * 书城推荐页的专题
 */
public class HomeRecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Topic id, passed on under the key "id" when a topic is opened.
         */
        private String id;
        private String type;
        private String title;
        private String title_color;
        private String intro;
        private String banner;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getIntro() {
            return intro;
        }

        public String getBanner() {
            return banner;
        }
    }
}
