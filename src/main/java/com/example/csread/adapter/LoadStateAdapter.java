/*
 * Lists selectable options from LoadStateBeean items in item_wordnum, coloring the chosen one red
 * (#F03D3D) and the rest grey (#ACACAC). There is no theme flag. A tap on the text reports its
 * position to BaseAdapter's listener; the selection itself is read only from getIsChoice during
 * binding.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.LoadStateBeean;

import java.util.List;

public class LoadStateAdapter extends BaseAdapter<LoadStateBeean> {
    public LoadStateAdapter(Context context, List<LoadStateBeean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, LoadStateBeean item, int position) {


        TextView tv_context = holder.getView(R.id.tv_context);

        tv_context.setText(item.getContext());
        // Both branches set a color, so a view bound earlier for a chosen item cannot keep the red
        // when it is rebound for an unchosen one.
        if (item.getIsChoice()) {
            tv_context.setTextColor(Color.parseColor("#F03D3D"));
        } else {
            tv_context.setTextColor(Color.parseColor("#ACACAC"));

        }
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_wordnum;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
