/*
 * Lists file names from FileName items in the item_filesys layout, with no theme handling. Tapping
 * a name reports the view and its position to the listener inherited from BaseAdapter.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.FileName;

import java.util.List;

public class FileSystemAdapter extends BaseAdapter<FileName> {
    public FileSystemAdapter(Context context, List<FileName> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, FileName item, int position) {
        TextView tv_filename = holder.getView(R.id.tv_filename);
        tv_filename.setText(item.getName());
        // Only the name text view is clickable. The position is the one from this bind, and the
        // third argument is always 1.
        tv_filename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListener(v, position, 1);
            }
        });
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.item_filesys;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder baseViewHolder, int position) {

    }
}
