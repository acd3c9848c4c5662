/*
 * Binds recommended books into item_relevantrecommend cells, showing the name and a cover loaded
 * through GlideUtil. The GlideUtil arguments match the other book lists. The theme flag changes
 * only the title colour, white for dark and #2F2F2F for light, so backgrounds come from the
 * layout. Tapping a cell's lin container reports the bind-time position with tag 1.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.RecommendBean;
import com.example.csread.utils.GlideUtil;

import java.util.List;

public class RelevantRecommendAdapter extends BaseAdapter<RecommendBean.RecommendBeans> {

    private boolean mUseMyTheme;

    public RelevantRecommendAdapter(Context context, List<RecommendBean.RecommendBeans> mData, boolean mUseMyTheme) {
        super(context, mData);
        this.mUseMyTheme = mUseMyTheme;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, RecommendBean.RecommendBeans data, final int position) {
        ImageView img_img_path = holder.getView(R.id.img_img_path);
        TextView tv_book_name = holder.getView(R.id.tv_book_name);
        LinearLayout lin = holder.getView(R.id.lin);

        tv_book_name.setText(data.getBook_name());

        GlideUtil.loadImgCircularOrRoundedCorners(context, data.getImg_path(), 0, true, false, 2, img_img_path);

        // Both branches set a colour, so each bind overwrites the text colour a recycled cell
        // carried.
        if (mUseMyTheme) {
            tv_book_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_book_name.setTextColor(Color.parseColor("#2F2F2F"));
        }

        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onItemClickListener(view, position, 1);
            }
        });
    }

    /**
     * 绑定布局文件
     */
    @Override
    protected int getLayoutId(int index) {
        return R.layout.item_relevantrecommend;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
