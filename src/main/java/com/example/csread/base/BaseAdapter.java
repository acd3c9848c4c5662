/*
 * Generic RecyclerView adapter base that shows the subclass's row layout for each item, or one
 * no-data row when the list is null or empty. getItemCount and getItemViewType agree on that case:
 * one item whose type is the ERROR_CODE value. onCreateViewHolder and onBindViewHolder check that
 * type and use noDataLayoutId and noData in place of getLayoutId and bindData. Subclasses get a
 * shared click-listener field to call from their row views.
 */
package com.example.csread.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 封装父类BaseAdapter作为基类
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type that marks the no-data row. It must differ from any view type used for real rows,
     * where the default is 0.
     */
    private static final int ERROR_CODE = 7011;

    /**
     * Keeps the caller's list by reference, so edits to that list appear once the adapter is
     * notified.
     */
    private List<T> mData;
    /**
     * 布局加载器
     */
    private LayoutInflater layoutInflater;
    protected Context context;

    /**
     * Stays null until setOnItemClickListener is called.
     */
    protected OnItemClickListener onItemClickListner;

    /**
     * 构造器
     *
     * @param context
     * @param data
     */
    public BaseAdapter(Context context, List<T> data) {
        mData = data;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType here depends only on whether the list is empty, so passing the viewType
        // as its argument still yields ERROR_CODE exactly in the no-data case.
        if (getItemViewType(viewType) == ERROR_CODE) {
            return new BaseViewHolder(layoutInflater.inflate(noDataLayoutId(), parent, false));
        } else {
            return new BaseViewHolder(layoutInflater.inflate(getLayoutId(viewType), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == ERROR_CODE) {
            noData(holder, position);
        } else {
            // Reached only when the list is non-empty, so position is within mData.
            bindData(holder, mData.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields one row, the no-data row.
        return mData != null && !mData.isEmpty() ? mData.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null || mData.isEmpty()) {
            return ERROR_CODE;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Replaces the list reference and redraws every row. Passing null or an empty list switches to
     * the single no-data row.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param data
     * @param position
     */
    protected abstract void bindData(BaseViewHolder holder, T data, int position);

    /**
     * 加载xml布局
     *
     * @return
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 没有数据时的布局
     *
     * @return
     */
    protected abstract int noDataLayoutId();


    /**
     * 没有数据时处理方法
     *
     * @param holder
     * @param position
     */
    protected abstract void noData(BaseViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListner = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 回调
         *
         * @param view
         * @param position 列表位置
         * @param tag      标志位
         */
        void onItemClickListener(View view, int position, int tag);
    }

}
