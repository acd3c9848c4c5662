/*
 * Shows hot search terms as tappable items in item_hotsearch. Each item's container gets a day or
 * night background drawable chosen by the theme flag from the constructor. A tap on the container
 * reports its position to BaseAdapter's listener.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.HotSearchBean;

import java.util.List;

public class HotSearchAdapter extends BaseAdapter<HotSearchBean> {

    private boolean mUseMyTheme;

    public HotSearchAdapter(Context context, List<HotSearchBean> datas, boolean useMyTheme) {
        super(context, datas);
        // Assigns the inherited context field again after the super call, using the same argument.
        this.context = context;
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HotSearchBean item, int position) {
        TextView tv_search_name = holder.getView(R.id.tv_search_name);
        LinearLayout lin = holder.getView(R.id.lin);

        tv_search_name.setText(item.getSearch_name());

        if (mUseMyTheme) {
            lin.setBackgroundResource(R.drawable.linbgforf74_night);
        } else {
            lin.setBackgroundResource(R.drawable.linbgforf74);
        }

        // The listener sits on the container lin, not on the text view. It passes the position
        // from this bind, and the third argument is always 1.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_hotsearch;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
