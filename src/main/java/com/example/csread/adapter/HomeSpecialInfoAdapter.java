/*
 * Binds the book list of a home special section in item_homespecialinfo: title, intro, author,
 * category and cover image for each DataBean. The theme flag fixed at construction sets the title
 * color, the row background and the color of the two plain views vbg and vbg2. Texts are set
 * before the colors, and the cover load is started last. A tap on the row container reports its
 * position to BaseAdapter's listener.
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
import com.example.csread.bean.HomeSpecialInfoBean;
import com.example.csread.utils.GlideUtil;

import java.util.List;

public class HomeSpecialInfoAdapter extends BaseAdapter<HomeSpecialInfoBean.DataBean> {
    private boolean mUseMyTheme;

    public HomeSpecialInfoAdapter(Context context, List<HomeSpecialInfoBean.DataBean> datas, boolean useMyTheme) {
        super(context, datas);
        mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HomeSpecialInfoBean.DataBean item, int position) {
        TextView tv_book_name = holder.getView(R.id.tv_book_name);
        TextView tv_intro = holder.getView(R.id.tv_intro);
        TextView tv_author_name = holder.getView(R.id.tv_author_name);
        TextView tv_book_type = holder.getView(R.id.tv_book_type);
        ImageView img_path = holder.getView(R.id.img_img_path);
        RelativeLayout rl = holder.getView(R.id.rl);
        View vbg = holder.getView(R.id.vbg);
        View vbg2 = holder.getView(R.id.vbg2);

        tv_book_name.setText(item.getBook_name());
        tv_intro.setText(item.getIntro());
        tv_author_name.setText(item.getAuthor_name());
        tv_book_type.setText(item.getBook_type());

        // The dark theme gives a white title on #2F2F2F, with #404040 for vbg and vbg2. The light
        // theme gives a #282828 title, a shade apart from the #2F2F2F the other adapters use, on
        // white with #E5E5E5 for both views.
        if (mUseMyTheme){
            tv_book_name.setTextColor(Color.parseColor("#FFFFFF"));
            rl.setBackgroundColor(Color.parseColor("#2F2F2F"));
            vbg.setBackgroundColor(Color.parseColor("#404040"));
            vbg2.setBackgroundColor(Color.parseColor("#404040"));
        }else {
            tv_book_name.setTextColor(Color.parseColor("#282828"));
            rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            vbg.setBackgroundColor(Color.parseColor("#E5E5E5"));
            vbg2.setBackgroundColor(Color.parseColor("#E5E5E5"));
        }

        GlideUtil.loadImgCircularOrRoundedCorners(context, item.getImg_path(), 0, true, false,2, img_path);

        // The row listener is replaced on every bind. It carries the position from this bind and
        // the constant 1.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_homespecialinfo;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
