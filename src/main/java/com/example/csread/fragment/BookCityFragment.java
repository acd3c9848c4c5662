/*
 * Builds the book-city page, with a two-item gender grid above a three-tab TabLayout linked to a
 * ViewPager. initOthers reads the theme and gender preferences and then calls oneTabData, which
 * fills the grid, sets its click handler and calls initData or initData1 to build the tabs. Grid
 * clicks and tab selections share the fields gender and tabPosition. Picking a gender saves it,
 * picking a tab records its index, and either one sends an RxBus event whose type comes from the
 * current tab. The two tab builders differ only in the text colour of unselected tabs.
 */
package com.example.csread.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.adapter.BookCityPagerAdapter;
import com.example.csread.adapter.OneTabAdapter;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseFragment;
import com.example.csread.bean.TabTextBean;
import com.example.csread.rxbus.RxBus;
import com.example.csread.rxbus.RxDataEvent;
import com.example.csread.ui.SearchActivity;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BookCityFragment extends BaseFragment {

    @BindView(R.id.recycler_oneTab)
    RecyclerView recycler_oneTab;
    private OneTabAdapter oneTabAdapter;
    private List<TabTextBean> oneTabText;
    /**
     * Grid labels. Index 0 maps to gender "1" and index 1 to gender "2", both when the grid is
     * built and when it is clicked.
     */
    private String[] oneTabTitle = {"男生", "女生"};
    /**
     * Tab titles, also passed to BookCityPagerAdapter. Their order fixes the event each tab sends:
     * 0 recommend, 1 type, 2 rank.
     */
    private String[] tabTitle = {"推荐", "分类", "排行"};
    BookCityPagerAdapter bookCityPagerAdapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Theme flag from the "useMyTheme" preference. True builds the tabs with initData1, false with
     * initData.
     */
    private Boolean mUseMyTheme;


    /**
     * Index of the last selected tab, 0 until a tab is chosen. Grid clicks read it to pick the
     * event type.
     */
    private int tabPosition;
    /**
     * The saved "gender" preference. It decides which grid item starts checked and is overwritten
     * with "1" or "2" on a grid click.
     */
    private String gender;

    @Override
    public void initOthers() {

        // Both values must be read before oneTabData, which uses them to set the first checked
        // item and to choose the tab styling.
        mUseMyTheme = PsqSavePreference.getBoolean("useMyTheme");
        gender= PsqSavePreference.getString("gender");
        oneTabData();
    }

    /**
     * Builds exactly one checked item. Gender "1" checks 男生, and any other value, including "2",
     * checks 女生.
     */
    private void oneTabData() {

        oneTabText = new ArrayList<>();
        for (int i = 0; i < oneTabTitle.length; i++) {
            if (i == 0) {
                if (gender.equals("1")){
                    oneTabText.add(new TabTextBean(oneTabTitle[i], true, 1));
                }else {
                    oneTabText.add(new TabTextBean(oneTabTitle[i], false, 1));
                }

            } else {
                if (gender.equals("1")){
                    oneTabText.add(new TabTextBean(oneTabTitle[i], false, 1));
                }else {
                    oneTabText.add(new TabTextBean(oneTabTitle[i], true, 1));
                }

            }
        }


        oneTabAdapter = new OneTabAdapter(context, oneTabText,mUseMyTheme);
        // Two columns, so the two gender items sit side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycler_oneTab.setLayoutManager(gridLayoutManager);
        recycler_oneTab.setAdapter(oneTabAdapter);

        oneTabAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int type) {
                // Only clicks reported with type 1 change the selection. Other types fall through
                // and do nothing.
                if (type == 1) {
                    // Single choice: the clicked item is checked and every other item is cleared,
                    // then the whole list is pushed back and redrawn.
                    for (int f = 0; f < oneTabText.size(); f++) {
                        if (position == f) {
                            oneTabText.get(f).setIschecked(true);
                        } else {
                            oneTabText.get(f).setIschecked(false);
                        }
                    }
                    oneTabAdapter.setData(oneTabText);
                    oneTabAdapter.notifyDataSetChanged();

                    // The preference is written before the event is sent. Example: with tab 2 (排行)
                    // selected, tapping 女生 stores "2" and sends Url.genderRankType.
                    if (position==0){
                        gender="1";
                        PsqSavePreference.putString("gender",gender);

                        //推荐
                        if (tabPosition==0){
                            RxBus.getInstance().send(new RxDataEvent(Url.genderRecommendType,0));
                        }
                        //分类
                        else if (tabPosition==1){
                            RxBus.getInstance().send(new RxDataEvent(Url.genderTypeType,0));
                        }
                        //排行
                        else if (tabPosition==2){
                            RxBus.getInstance().send(new RxDataEvent(Url.genderRankType,0));
                        }

                    }else if (position==1){
                        gender="2";
                        PsqSavePreference.putString("gender",gender);

                        //推荐
                        if (tabPosition==0){
                            RxBus.getInstance().send(new RxDataEvent(Url.genderRecommendType,0));
                        }
                        //分类
                        else if (tabPosition==1){
                            RxBus.getInstance().send(new RxDataEvent(Url.genderTypeType,0));
                        }
                        //排行
                        else if (tabPosition==2){
                            RxBus.getInstance().send(new RxDataEvent(Url.genderRankType,0));
                        }
                    }

                }
            }
        });

        // Chooses the tab styling for the current theme. Both branches add the same tabs, adapter
        // and listener.
        if (mUseMyTheme){
            initData1();
        }else {
            initData();
        }



    }

    /**
     * Default theme: unselected tab text is dark #2F2F2F and the selected tab and indicator are
     * red #F03D3D.
     */
    private void initData() {

        for (int b=0;b<tabTitle.length;b++){
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle[b]));
        }

        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#F03D3D"));
        mTabLayout.setTabTextColors(Color.parseColor("#2F2F2F"), Color.parseColor("#F03D3D"));

        // With only three pages, a limit of 3 keeps every page alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(3);
        bookCityPagerAdapter = new BookCityPagerAdapter(getChildFragmentManager(), tabTitle);
        mViewPager.setAdapter(bookCityPagerAdapter);

        //设置TabLayout和ViewPager进行关联
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // The page-change listener added just above selects the matching tab when the pager is
        // swiped, and that selection reaches this listener too. So swipes and taps both update
        // tabPosition and send the event.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the page came from a swipe, the pager is already on this item, so setting
                // it again changes nothing.
                mViewPager.setCurrentItem(tab.getPosition());

                tabPosition = tab.getPosition();
                if (tabPosition==0){
                    RxBus.getInstance().send(new RxDataEvent(Url.genderRecommendType,0));
                }

                else if (tabPosition==1){
                    RxBus.getInstance().send(new RxDataEvent(Url.genderTypeType,0));
                }

                else if (tabPosition==2){
                    RxBus.getInstance().send(new RxDataEvent(Url.genderRankType,0));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Custom-theme version of initData, identical except that unselected tab text is white.
     */
    private void initData1() {


        for (int b=0;b<tabTitle.length;b++){
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle[b]));
        }

        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#F03D3D"));
        mTabLayout.setTabTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#F03D3D"));

        mViewPager.setOffscreenPageLimit(3);
        bookCityPagerAdapter = new BookCityPagerAdapter(getChildFragmentManager(), tabTitle);
        mViewPager.setAdapter(bookCityPagerAdapter);

        //设置TabLayout和ViewPager进行关联
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

                tabPosition = tab.getPosition();
                if (tabPosition==0){
                    RxBus.getInstance().send(new RxDataEvent(Url.genderRecommendType,0));
                }

                else if (tabPosition==1){
                    RxBus.getInstance().send(new RxDataEvent(Url.genderTypeType,0));
                }

                else if (tabPosition==2){
                    RxBus.getInstance().send(new RxDataEvent(Url.genderRankType,0));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        // Opens the search screen with no extras.
        startActivity(SearchActivity.class, null);
    }

    @Override
    public void initImpl() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bookcity;
    }
}
