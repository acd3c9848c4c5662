/*
 * Binds one book entry per row in the item_booktypeinfoimpl layout: cover image, title, author,
 * intro and category from a BookTypeInfoData item. The cover is loaded through GlideUtil with the
 * inherited context. Only the title color, the row background and the color of the vbg view change
 * with the theme flag; the other texts keep the colors set by the layout. A tap anywhere on the
 * row container reports its position to BaseAdapter's listener.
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
import com.example.csread.bean.BookTypeInfoBean;
import com.example.csread.utils.GlideUtil;

import java.util.List;

public class BookTypeInfoImplAdapter extends BaseAdapter<BookTypeInfoBean.BookTypeInfoData> {
    private boolean mUseMyTheme;

    public BookTypeInfoImplAdapter(Context context, List<BookTypeInfoBean.BookTypeInfoData> datas, boolean useMyTheme) {
        super(context, datas);
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BookTypeInfoBean.BookTypeInfoData item, int position) {
        ImageView img_path = holder.getView(R.id.img_img_path);
        TextView tv_book_name = holder.getView(R.id.tv_book_name);
        TextView tv_author_name = holder.getView(R.id.tv_author_name);
        TextView tv_intro = holder.getView(R.id.tv_intro);
        TextView tv_book_type = holder.getView(R.id.tv_book_type);
        RelativeLayout rl = holder.getView(R.id.rl);
        View vbg = holder.getView(R.id.vbg);
        GlideUtil.loadImgCircularOrRoundedCorners(context, item.getImg_path(), 0, true, false, 2, img_path);
        tv_book_name.setText(item.getBook_name());
        tv_author_name.setText(item.getAuthor_name());
        tv_intro.setText(item.getIntro());
        tv_book_type.setText(item.getBook_type());

        // The dark theme gives a white title on #2f2f2f with #404040 for vbg. The light theme
        // gives a #2f2f2f title on white with #E5E5E5 for vbg.
        if (mUseMyTheme) {
            tv_book_name.setTextColor(Color.parseColor("#ffffff"));
            rl.setBackgroundColor(Color.parseColor("#2f2f2f"));
            vbg.setBackgroundColor(Color.parseColor("#404040"));
        } else {
            tv_book_name.setTextColor(Color.parseColor("#2f2f2f"));
            rl.setBackgroundColor(Color.parseColor("#ffffff"));
            vbg.setBackgroundColor(Color.parseColor("#E5E5E5"));
        }

        // A row click carries the position from this bind and the constant 1 to the listener
        // inherited from BaseAdapter.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_booktypeinfoimpl;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
