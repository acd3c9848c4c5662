/*
 * Binds home-page recommendation rows, each item holding a type, title, intro and banner URL. The
 * type string decides which of two layouts in item_homeimpl is shown, lin1 or lin2. Both layouts
 * get the same title and banner on every bind, so the visibility switch is the only thing that
 * tells them apart. Colors follow the theme flag fixed at construction, and a tap on rl_book
 * reports the position to BaseAdapter's listener.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.HomeRecommendBean;
import com.example.csread.utils.GlideUtil;

import java.util.List;

public class HomeImplAdapter extends BaseAdapter<HomeRecommendBean.DataBean> {

    /**
     * Holds the constructor's context for the GlideUtil calls in bindData. It hides the inherited
     * context field, which the other adapters use instead.
     */
    private Context context;
    private boolean mUseMyTheme;

    public HomeImplAdapter(Context context, List<HomeRecommendBean.DataBean> datas, boolean useMyTheme) {
        super(context, datas);
        this.context = context;
        this.mUseMyTheme = useMyTheme;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HomeRecommendBean.DataBean item, int position) {
        TextView tv = holder.getView(R.id.tv);
        ImageView img_banner = holder.getView(R.id.img_banner);
        ImageView img_banner2 = holder.getView(R.id.img_banner2);
        RelativeLayout rl_book = holder.getView(R.id.rl_book);
        TextView tv_intro = holder.getView(R.id.tv_intro);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title2 = holder.getView(R.id.tv_title2);
        LinearLayout lin1 = holder.getView(R.id.lin1);
        LinearLayout lin2 = holder.getView(R.id.lin2);

        // getType must not be null, because equals is called on it. Type "2" shows lin2 and "1"
        // shows lin1; any other value leaves both visibilities as they were before this call.
        if (item.getType().equals("2")) {
            lin1.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
        } else if (item.getType().equals("1")) {
            lin1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
        }

        tv_title.setText(item.getTitle());
        tv_intro.setText(item.getIntro());
        tv_title2.setText(item.getTitle());
        GlideUtil.loadImgCircularOrRoundedCorners(context, item.getBanner(), 0, true, false, 4, img_banner);
        GlideUtil.loadImgCircularOrRoundedCorners(context, item.getBanner(), 0, true, false, 4, img_banner2);
        // The dark theme sets white text on #2F2F2F for both layouts; the light theme reverses the
        // pair.
        if (mUseMyTheme) {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv_title2.setTextColor(Color.parseColor("#FFFFFF"));
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            lin1.setBackgroundColor(Color.parseColor("#2F2F2F"));
            lin2.setBackgroundColor(Color.parseColor("#2F2F2F"));
        } else {
            tv.setTextColor(Color.parseColor("#2F2F2F"));
            tv_title2.setTextColor(Color.parseColor("#2F2F2F"));
            tv_title.setTextColor(Color.parseColor("#2F2F2F"));
            lin1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            lin2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Only rl_book is clickable. It passes the position from this bind and the constant 1.
        rl_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });


    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_homeimpl;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
