/*
 * Shows a list of chapter names, one row per BookChaptersBean, each in the item_bookchapters
 * layout. The theme flag given at construction picks a dark or light color pair for every row. A
 * tap on a row is passed, with the row's position, to the listener held by BaseAdapter.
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
import com.example.csread.bean.BookChaptersBean;

import java.util.List;

public class BookChaptersAdapter extends BaseAdapter<BookChaptersBean> {
    /**
     * Set once in the constructor; true selects a #2F2F2F background with white text, false swaps
     * the two colors.
     */
    private boolean mUseMyTheme;

    public BookChaptersAdapter(Context context, List<BookChaptersBean> datas, boolean useMyTheme) {
        super(context, datas);
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BookChaptersBean item, int position) {
        TextView tv_chapter_name = holder.getView(R.id.tv_chapter_name);
        RelativeLayout rl1 = holder.getView(R.id.rl1);
        tv_chapter_name.setText(item.getChapter_name());
        if (mUseMyTheme) {
            rl1.setBackgroundColor(Color.parseColor("#2F2F2F"));
            tv_chapter_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            rl1.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_chapter_name.setTextColor(Color.parseColor("#2F2F2F"));
        }
        // Replaces any earlier listener on the row. The position captured here is the one from
        // this bind, and the third argument is always 1.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });

    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_bookchapters;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
