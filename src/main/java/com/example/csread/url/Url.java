/*
 * Holds the app's shared constants: four small int codes and the full addresses of the book API's
 * endpoints. Each address is built once, when the class loads, by joining one base prefix with a
 * path.
 */
package com.example.csread.url;

/**
 * 接口地址和RxBus事件类型
 */
public class Url {
    /**
     * The four codes are distinct, 1 to 4, so any one of them alone tells which kind is meant.
     */
    public static final int nightStyle = 1;
    public static final int genderRecommendType = 2;
    public static final int genderTypeType = 3;
    public static final int genderRankType = 4;

    /**
     * Every endpoint below is this prefix plus a path, so changing it moves all of them together.
     */
    public static final String BASE = "http://r.bookapi.example/api/";
    public static final String homeRecommend = BASE + "book/home/recommend";
    public static final String homeSpecialInfo = BASE + "book/home/special/info";
    public static final String bookType = BASE + "book/type";
    public static final String bookTypeInfo = BASE + "book/type/info";
    public static final String rankType = BASE + "book/rank/type";
    public static final String rank = BASE + "book/rank";
    public static final String bookInfo = BASE + "book/info";
    public static final String recommend = BASE + "book/recommend";
    public static final String bookChapters = BASE + "book/chapters";
    public static final String bookChapterInfo = BASE + "book/chapter/info";
    public static final String hotSearch = BASE + "search/hot";
    public static final String searchRelation = BASE + "search/relation";
    public static final String search = BASE + "search";
    public static final String searchRecommend = BASE + "search/recommend";
    public static final String guessLike = BASE + "search/guesslike";
    public static final String feedback = BASE + "feedback";
}
