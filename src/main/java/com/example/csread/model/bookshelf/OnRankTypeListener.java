/*
 * Receives either a failure message or the list of RankTypeBean from RankTypeModel.
 */
package com.example.csread.model.bookshelf;

import com.example.csread.bean.RankTypeBean;

import java.util.List;

public interface OnRankTypeListener {
    void faile(String msg);
    void rankTypeBeanSuccess(List<RankTypeBean> rankTypeBean);
}
