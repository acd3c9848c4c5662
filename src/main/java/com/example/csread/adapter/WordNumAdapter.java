/*
 * Shows each WordNumBeean as a text item, red when getIsChoice is true and grey otherwise, and
 * passes taps on the text to the BaseAdapter listener with tag 1. It has no theme flag. Null or
 * empty data falls back to the item_no row through BaseAdapter.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.WordNumBeean;

import java.util.List;

public class WordNumAdapter extends BaseAdapter<WordNumBeean> {

    public WordNumAdapter(Context context, List<WordNumBeean> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, WordNumBeean data, final int position) {
        TextView tv_context=holder.getView(R.id.tv_context);
        tv_context.setText(data.getContext());
        // Both branches set a colour because a recycled view would otherwise keep the previous
        // item's colour.
        if (data.getIsChoice()==true){
            tv_context.setTextColor(Color.parseColor("#F03D3D"));
        }else {
            tv_context.setTextColor(Color.parseColor("#ACACAC"));
        }
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v,position,1);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wordnum;
    }

    @Override
    protected int
    noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int position) {

    }
}
