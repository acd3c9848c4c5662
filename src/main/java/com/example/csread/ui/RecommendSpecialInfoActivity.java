/*
 * Shows one recommended special-topic book list. The banner, title, title colour and intro come
 * from the launching intent's extras, and the books are fetched page by page through
 * HomeSpecialInfoImpl with this activity as the listener. Pull-to-refresh resets page to 1 and
 * load-more increments it, then both call the same request method. homeSpecialInfoBeanSuccess
 * either replaces the list (page 1) or appends to it. Tapping a book opens BookDetailsActivity
 * with its book_id, and a failure passes page and the refresh layout to PsqUtils.failPage.
 */
package com.example.csread.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.adapter.HomeSpecialInfoAdapter;
import com.example.csread.base.BaseActivity;
import com.example.csread.base.BaseAdapter;
import com.example.csread.bean.HomeSpecialInfoBean;
import com.example.csread.model.listbook.HomeSpecialInfoImpl;
import com.example.csread.model.listbook.OnHomeSpecialInfoListener;
import com.example.csread.utils.GlideUtil;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.PsqUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendSpecialInfoActivity extends BaseActivity implements OnHomeSpecialInfoListener {

    private String special_id;
    private String banner;
    private String title;
    private String title_color;
    private String intro;
    /**
     * Number of books asked for per request, sent as a string.
     */
    private int page_size = 10;
    /**
     * One-based page sent with the next request. The refresh and load-more listeners change it
     * before calling HomeSpecialInfoImpl, and homeSpecialInfoBeanSuccess reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. Once the first page arrives it becomes the list
     * returned by obj.getData(), so later pages are appended to that list.
     */
    List<HomeSpecialInfoBean.DataBean> homeSpecialInfoBeans;
    HomeSpecialInfoAdapter homeSpecialInfoAdapter;
    HomeSpecialInfoImpl homeSpecialInfoImpl = new HomeSpecialInfoImpl();

    @BindView(R.id.recycler_specialinfo)
    RecyclerView recycler_specialinfo;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private Bundle bundle;

    /**
     * Preference flag handed to the adapter when it is built.
     */
    private Boolean mUseMyTheme;

    @Override
    public int setLayoutId() {
        return R.layout.activity_recommendspecialinfo;
    }


    @Override
    public void initOthers() {
        mUseMyTheme = PsqSavePreference.getBoolean("useMyTheme");
        special_id = getIntent().getExtras().getString("id");
        banner = getIntent().getExtras().getString("banner");
        title = getIntent().getExtras().getString("title");
        title_color = getIntent().getExtras().getString("title_color");
        intro = getIntent().getExtras().getString("intro");
        // Builds the list and adapter before the listeners are set, because
        // homeSpecialInfoBeanSuccess writes into both.
        homeSpecialInfoList();
        tv_title.setText(title);
        // title_color must be a string Color.parseColor accepts, such as "#FF8800"; otherwise it
        // throws IllegalArgumentException.
        tv_title.setTextColor(Color.parseColor(title_color));
        tv_intro.setText(intro);
        GlideUtil.loadImgCircularOrRoundedCorners(context, banner,0, true, false, 0, img_banner);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                HomeSpecialInfoImpl();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, a load-more gesture raises page to 2 and
                // requests it with a page_size of 10.
                page = page + 1;
                HomeSpecialInfoImpl();
            }
        });
    }

    @Override
    public void initImpl() {
        HomeSpecialInfoImpl();
    }

    public void HomeSpecialInfoImpl(){
        // Sends page_size, page and special_id as strings; the result comes back to
        // homeSpecialInfoBeanSuccess or faile on this activity.
        homeSpecialInfoImpl.getHomeSpecialInfo(context,"http://r.bookapi.example/api/book/home/special/info",String.valueOf(page_size),String.valueOf(page), special_id,this);
    }

    @OnClick({R.id.img_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }


    private void homeSpecialInfoList() {
        homeSpecialInfoBeans = new ArrayList<>();
        homeSpecialInfoAdapter = new HomeSpecialInfoAdapter(context, homeSpecialInfoBeans, mUseMyTheme);
        recycler_specialinfo.setLayoutManager(new LinearLayoutManager(context));
        recycler_specialinfo.setAdapter(homeSpecialInfoAdapter);
        homeSpecialInfoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int TYPE) {
                // Only TYPE 1 is handled, and other types are ignored. position indexes
                // homeSpecialInfoBeans, the same list the adapter shows.
                switch (TYPE) {
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("book_id", homeSpecialInfoBeans.get(position).getBook_id());
                        startActivity(BookDetailsActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void homeSpecialInfoBeanSuccess(HomeSpecialInfoBean obj) {
        // Both indicators are stopped on every success, since a response may answer either a
        // refresh or a load-more.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Page 1 replaces the whole list, so a refresh drops any pages that were appended earlier.
        if (page == 1) {
            homeSpecialInfoBeans = obj.getData();
            homeSpecialInfoAdapter.setData(homeSpecialInfoBeans);
            homeSpecialInfoAdapter.notifyDataSetChanged();
        }else {
            // A later page with no items leaves the list unchanged and switches load-more to its
            // no-more-data state.
            if (obj.getData().size() != 0) {
                homeSpecialInfoBeans.addAll(obj.getData());
                homeSpecialInfoAdapter.setData(homeSpecialInfoBeans);
                homeSpecialInfoAdapter.notifyDataSetChanged();
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void faile(String info) {
        // The value returned by failPage becomes the current page, so it decides which page the
        // next request asks for.
        page = PsqUtils.failPage(refresh, page);
    }
}
