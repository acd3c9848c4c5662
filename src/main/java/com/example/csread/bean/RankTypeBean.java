/*
 * One ranking category with its id and name, plus a choice flag that ListBookFragment sets so that
 * only the type matching its current rank_type_id is marked.
 */
package com.example.csread.bean;

/**
 * 排行类型，choice为是否选中
 */
public class RankTypeBean {
    private String rank_type_id;
    private String type_name;
    private boolean choice;

    public String getRank_type_id() {
        return rank_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean getChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
