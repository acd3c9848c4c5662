/*
 * Draws a row of tab labels from TabTextBean items in tab_one. The item's ischecked field selects
 * the background: a drawable for the checked tab, and a fully transparent color otherwise. The
 * theme flag fixed at construction picks the drawable variant and the text color. A tap on the tab
 * container reports its position to BaseAdapter's listener.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.TabTextBean;
import com.example.csread.utils.PsqLogUtil;

import java.util.List;

public class OneTabAdapter extends BaseAdapter<TabTextBean> {

    private boolean mUseMyTheme;

    public OneTabAdapter(Context context, List<TabTextBean> datas, boolean useMyTheme) {
        super(context, datas);
        mUseMyTheme = useMyTheme;
        // Logs the theme flag through PsqLogUtil each time an adapter is constructed.
        PsqLogUtil.e("mUseMyTheme == "+mUseMyTheme);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TabTextBean item, int position) {
        TextView tv_tab = holder.getView(R.id.tv_tab);
        LinearLayout lin_tab = holder.getView(R.id.lin_tab);
        // Text color depends only on the theme, never on ischecked. Because #00ffffff has zero
        // alpha, unchecked tabs show whatever lies behind lin_tab.
        if (item.ischecked) {
            if (mUseMyTheme) {
                tv_tab.setTextColor(Color.parseColor("#ffffff"));
                lin_tab.setBackgroundResource(R.drawable.recyclerviewitembg_night);
            } else {
                tv_tab.setTextColor(Color.parseColor("#2F2F2F"));
                lin_tab.setBackgroundResource(R.drawable.recyclerviewitembg);
            }
        } else {
            if (mUseMyTheme) {
                tv_tab.setTextColor(Color.parseColor("#ffffff"));
                lin_tab.setBackgroundColor(Color.parseColor("#00ffffff"));
            } else {
                tv_tab.setTextColor(Color.parseColor("#2F2F2F"));
                lin_tab.setBackgroundColor(Color.parseColor("#00ffffff"));
            }

        }
        tv_tab.setText(item.getTabText());
        // Passes the position from this bind and the constant 1 to the inherited listener.
        lin_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.tab_one;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
