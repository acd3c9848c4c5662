/*
 * Shows a row of tab labels. A checked bean gets red text and a visible tab_index view; an
 * unchecked one gets plain text in a dark or light palette. The vbg view is hidden on the last
 * position and shown on every other. Taps go to the BaseAdapter listener with the position and tag
 * 1. The adapter never changes ischecked itself, so the caller must update the flags and refresh
 * the adapter to move the selection.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.TabTextBean;
import com.example.csread.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

public class TwoTabAdapter extends BaseAdapter<TabTextBean> {
    private boolean mUseMyTheme;
    /**
     * Holds the list reference passed to the constructor and is used only for the last-position
     * check. setData on the base class does not update this field, so that check keeps using the
     * constructor's list.
     */
    private List<TabTextBean> list = new ArrayList<>();

    public TwoTabAdapter(Context context, List<TabTextBean> data, boolean useMyTheme) {
        super(context, data);
        list = data;
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TabTextBean data, final int position) {

        TextView tv_tab = holder.getView(R.id.tv_tab);
        PsqCustomBorderAndRadiusView tab_index = holder.getView(R.id.tab_index);
        RelativeLayout rl_tab = holder.getView(R.id.rl_tab);
        View vbg = holder.getView(R.id.vbg);

        // Example: with 3 tabs, position 2 hides vbg and positions 0 and 1 show it. Both branches
        // are needed because recycled holders keep the visibility from the row they showed before.
        if (position == list.size() - 1) {
            vbg.setVisibility(View.GONE);

        } else {
            vbg.setVisibility(View.VISIBLE);
        }

        // The checked colour #F03D3D is the same in both themes. Only the vbg colour and the
        // unchecked text colour depend on the flag.
        if (mUseMyTheme == true) {
            vbg.setBackgroundColor(Color.parseColor("#404040"));
            if (data.ischecked == true) {
                tv_tab.setTextColor(Color.parseColor("#F03D3D"));
                tab_index.setVisibility(View.VISIBLE);

            } else {
                tv_tab.setTextColor(Color.parseColor("#ffffff"));
                tab_index.setVisibility(View.GONE);
            }

        } else {
            vbg.setBackgroundColor(Color.parseColor("#E5E5E5"));
            if (data.ischecked == true) {
                tv_tab.setTextColor(Color.parseColor("#F03D3D"));
                tab_index.setVisibility(View.VISIBLE);

            } else {
                tv_tab.setTextColor(Color.parseColor("#2F2F2F"));
                tab_index.setVisibility(View.GONE);

            }
        }


        tv_tab.setText(data.getTabText());

        rl_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickListner.onItemClickListener(v, position, 1);

            }
        });

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.tab_two;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int position) {

    }
}
