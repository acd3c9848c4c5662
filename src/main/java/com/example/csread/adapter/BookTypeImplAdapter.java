/*
 * Shows book category names as tappable labels in the item_booktypeimpl layout. Each label's text
 * color and background drawable follow the theme flag fixed at construction. A tap reports the
 * view and its position to the listener inherited from BaseAdapter.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.BookTypeBean;

import java.util.List;

public class BookTypeImplAdapter extends BaseAdapter<BookTypeBean> {

    private boolean mUseMyTheme;

    public BookTypeImplAdapter(Context context, List<BookTypeBean> datas, boolean useMyTheme) {
        super(context, datas);
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BookTypeBean item, int position) {
        TextView tv_book_type = holder.getView(R.id.tv_book_type);
        tv_book_type.setText(item.getBook_type());
        // The dark theme pairs white text with the _night drawable; the light theme uses #2F2F2F
        // text with the plain drawable.
        if (mUseMyTheme) {
            tv_book_type.setTextColor(Color.parseColor("#ffffff"));
            tv_book_type.setBackgroundResource(R.drawable.linbgforff6_night);
        } else {
            tv_book_type.setTextColor(Color.parseColor("#2F2F2F"));
            tv_book_type.setBackgroundResource(R.drawable.linbgforff6);
        }
        // The listener is attached to the label itself, so only taps on the text view are
        // reported, with the position from this bind and the constant 1.
        tv_book_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_booktypeimpl;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
