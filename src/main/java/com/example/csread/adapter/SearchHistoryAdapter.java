/*
 * Lists past search terms from SearchHistoryBean rows in item_searchhistory, themed dark or light
 * by the constructor flag. Each row has two tap targets that share one listener and are told apart
 * by tag. The delete icon sends 1 and the rl_search container sends 2, both with the bind-time
 * position. This adapter changes no data itself; removal and reuse are left to the listener.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.db.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter<SearchHistoryBean> {

    private boolean mUseMyTheme;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean> mData, boolean mUseMyTheme) {
        super(context, mData);
        this.mUseMyTheme = mUseMyTheme;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, SearchHistoryBean data, final int position) {

        TextView tv_searchhistory = holder.getView(R.id.tv_searchhistory);
        ImageView img_delete = holder.getView(R.id.img_delete);
        RelativeLayout rl_search = holder.getView(R.id.rl_search);
        View vbg = holder.getView(R.id.vbg);

        tv_searchhistory.setText(data.getSearch_name());

        // Light rows use #F7F7F7 rather than white. Both branches set all three colours.
        if (mUseMyTheme) {
            tv_searchhistory.setTextColor(Color.parseColor("#FFFFFF"));
            rl_search.setBackgroundColor(Color.parseColor("#2F2F2F"));
            vbg.setBackgroundColor(Color.parseColor("#404040"));
        } else {
            tv_searchhistory.setTextColor(Color.parseColor("#2F2F2F"));
            rl_search.setBackgroundColor(Color.parseColor("#F7F7F7"));
            vbg.setBackgroundColor(Color.parseColor("#E5E5E5"));
        }

        // Tag 1 marks the delete icon. Each row keeps the position it was bound with, so a
        // listener that removes an entry must rebind the rows after it.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onItemClickListener(view, position, 1);
            }
        });

        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onItemClickListener(view, position, 2);
            }
        });
    }

    /**
     * 绑定布局文件
     */
    @Override
    protected int getLayoutId(int index) {
        return R.layout.item_searchhistory;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
