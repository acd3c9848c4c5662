/*
 * Lists background choices as swatches, each row's LinearLayout painted with the drawable resource
 * the bean returns from getLinBg. setDatas copies the given beans into the adapter's own list and
 * redraws all rows. A tap reports the context, the position and the bean's getBgColor value to the
 * OnItemClickListener, if one is set. It has no no-data row, so an empty list shows nothing.
 */
package com.example.csread.adapter.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.R;
import com.example.csread.bean.page.HwTxtPlayBgBean;
import com.example.csread.bean.page.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HwTxtPlayBgAdapter extends RecyclerView.Adapter<HwTxtPlayBgAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list. setDatas clears and refills it, so later changes to the caller's
     * list are not seen until setDatas is called again.
     */
    private List<HwTxtPlayBgBean> mData=new ArrayList<>();
    private boolean mUseMyTheme;

    public HwTxtPlayBgAdapter(Context context,boolean useMyTheme) {
        this.mContext = context;
        mUseMyTheme=useMyTheme;
    }


    /**
     * A null argument makes addAll throw after the list has already been cleared.
     */
    public void setDatas(List<HwTxtPlayBgBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    public void setOnClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hwtxtplaybg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.lin_bg.setBackgroundResource(mData.get(position).getLinBg());
        holder.lin_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap made before setOnClickListener is called is ignored instead of failing.
                if (listener!=null) {
                    listener.onItemClick(mContext,position,mData.get(position).getBgColor());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lin_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin_bg = itemView.findViewById(R.id.lin_bg);

        }
    }



}
