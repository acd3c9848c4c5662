/*
 * Shows a list of search-suggestion beans as rows that display a book name, coloured for a dark or
 * a light scheme chosen at construction. Row layout, the no-data fallback and cached view lookup
 * come from BaseAdapter and BaseViewHolder. A tap on a row goes to the adapter's listener with the
 * row position and a tag of 1.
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
import com.example.csread.bean.SearchRelationBean;

import java.util.List;

public class SearchRelationAdapter extends BaseAdapter<SearchRelationBean> {
    private boolean mUseMyTheme;

    public SearchRelationAdapter(Context context, List<SearchRelationBean> data, boolean useMyTheme) {
        super(context, data);
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SearchRelationBean data, final int position) {

        TextView tvBookName = holder.getView(R.id.tv_book_name);
        RelativeLayout rl = holder.getView(R.id.rl);
        View vbg = holder.getView(R.id.vbg);


        tvBookName.setText(data.getBook_name());

        // The flag is fixed for the adapter's lifetime, so switching theme needs a new adapter.
        // true selects the dark colours for the text, the rl row and the vbg view.
        if (mUseMyTheme==true) {
            tvBookName.setTextColor(Color.parseColor("#FFFFFF"));
            rl.setBackgroundColor(Color.parseColor("#2F2F2F"));
            vbg.setBackgroundColor(Color.parseColor("#404040"));
        } else {
            tvBookName.setTextColor(Color.parseColor("#2F2F2F"));
            rl.setBackgroundColor(Color.parseColor("#F7F7F7"));
            vbg.setBackgroundColor(Color.parseColor("#EDEDED"));
        }


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A listener must be set through setOnItemClickListener before rows are tapped.
                // position is the bind-time value captured by this handler.
                onItemClickListner.onItemClickListener(v, position, 1);

            }
        });


    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_searchrelation;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int position) {

    }
}
