/*
 * Fills item_guesslike rows with a suggested book name and reports taps on the rl container as the
 * bind-time position with tag 1. It sets no colours, so row appearance comes from the layout
 * alone.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.GuessLikeBean;

import java.util.List;

public class SearchGuessLikeAdapter extends BaseAdapter<GuessLikeBean.GuessLikeDataBean> {

    private boolean mUseMyTheme;

    public SearchGuessLikeAdapter(Context context, List<GuessLikeBean.GuessLikeDataBean> mData, boolean mUseMyTheme) {
        super(context, mData);
        this.context = context;
        this.mUseMyTheme = mUseMyTheme;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, GuessLikeBean.GuessLikeDataBean data, final int position) {

        TextView tv_book_name = holder.getView(R.id.tv_book_name);
        RelativeLayout rl = holder.getView(R.id.rl);

        tv_book_name.setText(data.getBook_name());


        // Only the rl container listens. Its position is fixed at bind time, so a row moved
        // without a rebind reports its old index.
        rl.setOnClickListener(new View.OnClickListener() {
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
        return R.layout.item_guesslike;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
