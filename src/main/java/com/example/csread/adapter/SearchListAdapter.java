/*
 * Binds book search results into item_searchlist rows, showing name, intro, author, type and a
 * cover loaded through GlideUtil. The rl container reports taps as the bind-time position with tag
 * 1. On every bind, the constructor's theme flag picks the title colour, the row background and
 * the colours of the vbg and vbg2 views. SearchRecommendAdapter inflates the same layout, so
 * renaming ids in item_searchlist affects both adapters.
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
import com.example.csread.bean.BookSearchBean;
import com.example.csread.utils.GlideUtil;

import java.util.List;

public class SearchListAdapter extends BaseAdapter<BookSearchBean.DataBean> {

    /**
     * True gives a white title on #2F2F2F with #404040 for vbg and vbg2. False gives a #282828
     * title on white with #E5E5E5.
     */
    private boolean mUseMyTheme;

    public SearchListAdapter(Context context, List<BookSearchBean.DataBean> mData, boolean mUseMyTheme) {
        super(context, mData);
        this.mUseMyTheme = mUseMyTheme;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, BookSearchBean.DataBean data, final int position) {
        TextView tv_book_name = holder.getView(R.id.tv_book_name);
        TextView tv_intro = holder.getView(R.id.tv_intro);
        TextView tv_author_name = holder.getView(R.id.tv_author_name);
        TextView tv_book_type = holder.getView(R.id.tv_book_type);
        ImageView img_img_path = holder.getView(R.id.img_img_path);
        RelativeLayout rl = holder.getView(R.id.rl);
        View vbg = holder.getView(R.id.vbg);
        View vbg2 = holder.getView(R.id.vbg2);

        tv_book_name.setText(data.getBook_name());
        tv_intro.setText(data.getIntro());
        tv_author_name.setText(data.getAuthor_name());
        tv_book_type.setText(data.getBook_type());

        // Each branch sets all four colours, so no recycled row keeps a colour from an earlier
        // bind.
        if (mUseMyTheme) {
            tv_book_name.setTextColor(Color.parseColor("#FFFFFF"));
            rl.setBackgroundColor(Color.parseColor("#2F2F2F"));
            vbg.setBackgroundColor(Color.parseColor("#404040"));
            vbg2.setBackgroundColor(Color.parseColor("#404040"));
        } else {
            tv_book_name.setTextColor(Color.parseColor("#282828"));
            rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            vbg.setBackgroundColor(Color.parseColor("#E5E5E5"));
            vbg2.setBackgroundColor(Color.parseColor("#E5E5E5"));
        }

        GlideUtil.loadImgCircularOrRoundedCorners(context, data.getImg_path(), 0, true, false, 2, img_img_path);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 1 is the only tag this adapter sends, so any call means the result at
                // position was tapped.
                onItemClickListner.onItemClickListener(view, position, 1);
            }
        });
    }

    /**
     * 绑定布局文件
     */
    @Override
    protected int getLayoutId(int index) {
        return R.layout.item_searchlist;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
