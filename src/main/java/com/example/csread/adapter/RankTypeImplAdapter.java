/*
 * Binds rank category names into item_ranktypeimpl rows. The background colours follow the
 * constructor's theme flag. The name turns red when the bean's choice flag is set. Selection state
 * lives in the beans, so a caller moves the highlight by changing choice flags and rebinding. A
 * tap on the lin container reports the bind-time position with tag 1.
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
import com.example.csread.bean.RankTypeBean;

import java.util.List;

public class RankTypeImplAdapter extends BaseAdapter<RankTypeBean> {

    /**
     * Fixed at construction; it controls the vbg and lin backgrounds and the colour of unselected
     * names.
     */
    private boolean mUseMyTheme;

    public RankTypeImplAdapter(Context context, List<RankTypeBean> mData, boolean mUseMyTheme) {
        super(context, mData);
        this.mUseMyTheme = mUseMyTheme;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, RankTypeBean data, final int position) {
        TextView tv_type_name = holder.getView(R.id.tv_type_name);
        LinearLayout lin = holder.getView(R.id.lin);
        View vbg = holder.getView(R.id.vbg);

        tv_type_name.setText(data.getType_name());

        if (mUseMyTheme) {
            vbg.setBackgroundColor(Color.parseColor("#2F2F2F"));
            lin.setBackgroundColor(Color.parseColor("#282828"));
        } else {
            vbg.setBackgroundColor(Color.parseColor("#E5E5E5"));
            lin.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Selected text is #F03D3D in both themes, and only unselected text follows the theme.
        // Every branch sets a colour, so a recycled row that was selected loses its red when it is
        // rebound unselected.
        if (data.getChoice()) {
            tv_type_name.setTextColor(Color.parseColor("#F03D3D"));
        } else {
            if (mUseMyTheme) {
                tv_type_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv_type_name.setTextColor(Color.parseColor("#2F2F2F"));
            }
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
        return R.layout.item_ranktypeimpl;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
