/*
 * ViewHolder that caches child views by id, so repeated binds of a recycled row look each view up
 * only once.
 */
package com.example.csread.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个适配器都有ViewHolder,写个父类作为基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;//获取到的view，防止重复查找修复此效率问题

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    /**
     * 通过id获得控件，如果没有就找一个
     *
     * @param id 控件id
     * @return 控件/null
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A null result from findViewById is stored as null, so a missing id is searched again on
        // every call.
        if (null == view) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // This is an unchecked cast. If the caller's target type does not match the view, a
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    /**
     * 获取根布局界面
     */
    public View getRootView() {
        return this.itemView;
    }
}
