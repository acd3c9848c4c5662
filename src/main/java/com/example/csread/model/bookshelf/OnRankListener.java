/*
 * Receives either a failure message or one RankBean from RankModel.
 */
package com.example.csread.model.bookshelf;

import com.example.csread.bean.RankBean;

public interface OnRankListener {
    void faile(String msg);
    void rankBeanSuccess(RankBean rankBean);
}
