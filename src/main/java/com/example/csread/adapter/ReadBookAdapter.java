/*
 * Renders each PageBean as a page. The page's first context string is split on CRLF into non-empty
 * paragraphs, which fill a nested, non-scrolling RecyclerView through a new ReadBook2Adapter. Only
 * position 0 shows the rl_title header. Once the nested list has laid out, its height is passed
 * with the page's TextView and list to the Test callback, so the host can measure what fits.
 * Fields such as recyclerview, tv and readBook2Adapter are overwritten on each bind and so refer
 * to the last bound page.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.PageBean;
import com.example.csread.bean.PageContext;

import java.util.ArrayList;
import java.util.List;

public class ReadBookAdapter extends BaseAdapter<PageBean> {

    ArrayList<PageContext> pageContexts;
    RecyclerView recyclerview;
    /**
     * Passed to each new ReadBook2Adapter at bind time. Nothing here assigns it, so it stays 0
     * unless a caller sets it before binding.
     */
    public int height;
    RelativeLayout rl_title;
    private TextView tv;
    private String[] split;
    ArrayList<PageContext> pageContexts2;
    ReadBook2Adapter readBook2Adapter;

    public ReadBookAdapter(Context context, List<PageBean> mData) {
        super(context, mData);
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, PageBean data, int position) {
        recyclerview = holder.getView(R.id.recyclerview);
        tv = holder.getView(R.id.tv);
        rl_title = holder.getView(R.id.rl_title);

        // Visibility is set in both branches, so a holder recycled from page 0 hides the title at
        // later positions.
        if (position > 0) {
            rl_title.setVisibility(View.GONE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
        }

        split = null;
        // Only the first PageContext of the page is used, so each page must hold at least one.
        // trim removes outer whitespace first, so leading or trailing blank lines yield no pieces
        // there.
        split = data.getPageContextList().get(0).getContext().trim().split("\r\n");
        //设置展示文本的数据
        pageContexts = new ArrayList<>();
        pageContexts.clear();
        for (int j = 0; j < split.length; j++) {
            pageContexts.add(new PageContext("", split[j]));
        }
        // Removing an item shifts later items left, so k steps back to recheck the same index. For
        // example, pieces [a, "", "", b] become [a, b].
        for (int k = 0; k < pageContexts.size(); k++) {
            if (pageContexts.get(k).getContext().equals("")) {
                pageContexts.remove(k);
                k--;
            }
        }

        // A fresh inner adapter is built on every bind. notyreadBook2Adapter later reaches only
        // the one from the latest bind.
        readBook2Adapter = new ReadBook2Adapter(context, pageContexts, height);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(readBook2Adapter);
        // tv gets the whole unsplit text of the first context, line breaks included.
        tv.setText(data.getPageContextList().get(0).getContext());
        //这里创建的时候默认是垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            //设置这个就可以禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置布局管理器
        recyclerview.setLayoutManager(layoutManager);
        // A one-shot listener that reports the inner list's measured height after layout. setTest
        // must be called before rows are laid out. It keeps this page's views, because the fields
        // change with each page bound before the layout pass.
        final RecyclerView pageRecyclerview = recyclerview;
        final TextView pageTv = tv;
        pageRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pageRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取布局的高度
                int height = pageRecyclerview.getHeight();
                // The local height shadows the field, which this listener leaves unchanged.
                test.setTv(pageTv, pageRecyclerview, height);
            }
        });


    }

    /**
     * Host callback that receives each page's TextView, inner list and measured height; it is
     * assigned through setTest.
     */
    public Test test;

    public interface Test {
        public void setTv(TextView tv, RecyclerView recyclerview, int height);
    }

    public void setTest(Test test) {
        this.test = test;
    }

    //adapter 二级RecyclerView
    public void notyreadBook2Adapter(ArrayList<PageContext> data) {
        // This needs at least one prior bind, since readBook2Adapter is only created in bindData.
        readBook2Adapter.setData(data);
        readBook2Adapter.notifyDataSetChanged();
    }

    /**
     * 绑定布局文件
     */
    @Override
    protected int getLayoutId(int index) {
        return R.layout.page;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
