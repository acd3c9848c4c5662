/*
 * Shows one page of the book city, chosen by the "position" argument: 0 lists recommendation
 * topics, 1 shows category, word-count and state filters over a category book list, and 2 shows
 * ranking types beside ranked books. initOthers builds that page's adapters and wires refresh,
 * load-more and an RxBus subscription. initImpl first fetches categories or rank types where the
 * page needs them, and their success callbacks reload page 1. Each batch of results goes to
 * PsqUtils.showPage with the current page number. A failure passes the page number through
 * PsqUtils.failPage.
 */
package com.example.csread.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.csread.R;
import com.example.csread.adapter.BookTypeImplAdapter;
import com.example.csread.adapter.BookTypeInfoImplAdapter;
import com.example.csread.adapter.HomeImplAdapter;
import com.example.csread.adapter.LoadStateAdapter;
import com.example.csread.adapter.RankImplAdapter;
import com.example.csread.adapter.RankTypeImplAdapter;
import com.example.csread.adapter.WordNumAdapter;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseFragment;
import com.example.csread.bean.BookTypeBean;
import com.example.csread.bean.BookTypeInfoBean;
import com.example.csread.bean.HomeRecommendBean;
import com.example.csread.bean.LoadStateBeean;
import com.example.csread.bean.RankBean;
import com.example.csread.bean.RankTypeBean;
import com.example.csread.bean.WordNumBeean;
import com.example.csread.model.bookshelf.OnRankListener;
import com.example.csread.model.bookshelf.OnRankTypeListener;
import com.example.csread.model.bookshelf.RankImpl;
import com.example.csread.model.bookshelf.RankTypeImpl;
import com.example.csread.model.listbook.BookTypeImpl;
import com.example.csread.model.listbook.BookTypeInfoImpl;
import com.example.csread.model.listbook.HomeRecommendImpl;
import com.example.csread.model.listbook.OnBookTypeInfoListener;
import com.example.csread.model.listbook.OnBookTypeListener;
import com.example.csread.model.listbook.OnHomeRecommendListener;
import com.example.csread.rxbus.RxBus;
import com.example.csread.rxbus.RxDataEvent;
import com.example.csread.ui.BookDetailsActivity;
import com.example.csread.ui.RecommendSpecialInfoActivity;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.PsqUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 书城的一页，由position决定：0推荐，1分类，2排行。收到本页的RxBus事件时从第1页重新加载
 */
public class ListBookFragment extends BaseFragment implements OnHomeRecommendListener, OnBookTypeListener,
        OnBookTypeInfoListener, OnRankTypeListener, OnRankListener {

    /**
     * Category grid on page 1; hidden on pages 0 and 2.
     */
    @BindView(R.id.recycler_oneTab)
    RecyclerView recycler_oneTab;
    /**
     * Word-count filter row on page 1; hidden on pages 0 and 2.
     */
    @BindView(R.id.recycler_twoTab)
    RecyclerView recycler_twoTab;
    /**
     * Main list of topics or books, used on every page.
     */
    @BindView(R.id.recycler_listbook)
    RecyclerView recycler_listbook;
    /**
     * Holds the state filter on page 1 and the rank types on page 2; hidden on page 0.
     */
    @BindView(R.id.recycler_ranktype)
    RecyclerView recycler_ranktype;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Indexed by position, so its order must stay recommend, category, rank to match the pages in
     * the RxBus filter.
     */
    private static final int[] eventTypes = {Url.genderRecommendType, Url.genderTypeType, Url.genderRankType};
    /**
     * Labels only: the value sent is the label's index, so "0" stands for the first entry.
     */
    private String[] wordNumTitle = {"全部", "30万字以下", "30-100万字", "100万字以上"};
    private String[] stateTitle = {"全部", "连载", "完结"};

    /**
     * Page index from the arguments; it also indexes eventTypes, so it must be 0, 1 or 2.
     */
    private int position;
    private int page_size = 10;
    /**
     * 1-based page number sent with list requests; reloadList resets it to 1 and load-more raises
     * it.
     */
    private int page = 1;
    /**
     * Reread from preferences on each initImpl, so a changed gender applies from the next initImpl
     * onward.
     */
    private String gender;
    private Boolean mUseMyTheme;
    private Disposable disposable;

    private List<HomeRecommendBean.DataBean> homeRecommendBeans = new ArrayList<>();
    private HomeImplAdapter homeImplAdapter;
    private HomeRecommendImpl homeRecommendImpl = new HomeRecommendImpl();

    private List<BookTypeBean> bookTypeBeans = new ArrayList<>();
    private BookTypeImplAdapter bookTypeImplAdapter;
    private List<WordNumBeean> wordNumBeeans = new ArrayList<>();
    private WordNumAdapter wordNumAdapter;
    private List<LoadStateBeean> loadStateBeeans = new ArrayList<>();
    private LoadStateAdapter loadStateAdapter;
    private List<BookTypeInfoBean.BookTypeInfoData> bookTypeInfoBeans = new ArrayList<>();
    private BookTypeInfoImplAdapter bookTypeInfoImplAdapter;
    private BookTypeImpl bookTypeImpl = new BookTypeImpl();
    private BookTypeInfoImpl bookTypeInfoImpl = new BookTypeInfoImpl();
    /**
     * Selected category: null until the first category list arrives, then kept for as long as it
     * stays in that list.
     */
    private String type_id;
    /**
     * Index into wordNumTitle, as a string.
     */
    private String word_num = "0";
    private String state = "0";

    private List<RankTypeBean> rankTypeBeans = new ArrayList<>();
    private RankTypeImplAdapter rankTypeImplAdapter;
    private List<RankBean.DataBean> rankBeans = new ArrayList<>();
    private RankImplAdapter rankImplAdapter;
    private RankTypeImpl rankTypeImpl = new RankTypeImpl();
    private RankImpl rankImpl = new RankImpl();
    /**
     * Selected rank type: null until rank types first load, when it defaults to the first one.
     */
    private String rank_type_id;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_listbook;
    }

    @Override
    public void initOthers() {
        // Requires the "position" int that BookCityPagerAdapter puts in each fragment's arguments.
        position = getArguments().getInt("position");
        mUseMyTheme = PsqSavePreference.getBoolean("useMyTheme");
        recycler_listbook.setLayoutManager(new LinearLayoutManager(context));
        // Page 0 uses only the main list, so the three filter and type lists are hidden.
        if (position == 0) {
            recycler_oneTab.setVisibility(View.GONE);
            recycler_twoTab.setVisibility(View.GONE);
            recycler_ranktype.setVisibility(View.GONE);
            homeImplAdapter = new HomeImplAdapter(context, homeRecommendBeans, mUseMyTheme);
            homeImplAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position, int tag) {
                    // Inside these listeners, position is the clicked row and shadows the
                    // page-index field.
                    HomeRecommendBean.DataBean item = homeRecommendBeans.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("banner", item.getBanner());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("title_color", item.getTitle_color());
                    bundle.putString("intro", item.getIntro());
                    startActivity(RecommendSpecialInfoActivity.class, bundle);
                }
            });
            recycler_listbook.setAdapter(homeImplAdapter);
        } else if (position == 1) {
            // Page 1 keeps all four lists and uses recycler_ranktype for the state filter.
            typeList();
        } else {
            recycler_oneTab.setVisibility(View.GONE);
            recycler_twoTab.setVisibility(View.GONE);
            rankList();
        }
        // Pull-to-refresh restarts at page 1 with the current filters and does not refetch
        // categories or rank types.
        refresh.setOnRefreshListener(refreshLayout -> reloadList());
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances page before requesting; on failure, faile sets page to whatever
            // PsqUtils.failPage returns.
            page = page + 1;
            loadList();
        });
        // Only events whose type equals this page's eventTypes entry pass, e.g. Url.genderRankType
        // on page 2; each one reruns initImpl, which rereads gender and loads from page 1. The
        // subscription is disposed in onDestroyView.
        disposable = RxBus.getInstance().toObservable(RxDataEvent.class)
                .filter(event -> event.type == eventTypes[position])
                .subscribe(event -> initImpl());
    }

    /**
     * 分类页：书的类型、字数和状态筛选，选中的标红
     */
    private void typeList() {
        bookTypeImplAdapter = new BookTypeImplAdapter(context, bookTypeBeans, mUseMyTheme);
        bookTypeImplAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                // A category click keeps the word-count and state filters and reloads from page 1.
                type_id = bookTypeBeans.get(position).getType_id();
                reloadList();
            }
        });
        // Four categories per row.
        recycler_oneTab.setLayoutManager(new GridLayoutManager(context, 4));
        recycler_oneTab.setAdapter(bookTypeImplAdapter);

        for (int i = 0; i < wordNumTitle.length; i++) {
            // Only index 0 starts selected, which matches word_num "0".
            wordNumBeeans.add(new WordNumBeean(wordNumTitle[i], i == 0));
        }
        wordNumAdapter = new WordNumAdapter(context, wordNumBeeans);
        wordNumAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                choose(wordNumBeeans, position, wordNumAdapter);
                // The clicked index is the value sent, so choosing "30-100万字" sends word_num "2".
                word_num = String.valueOf(position);
                reloadList();
            }
        });
        recycler_twoTab.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recycler_twoTab.setAdapter(wordNumAdapter);

        for (int i = 0; i < stateTitle.length; i++) {
            // Same scheme as word count: state "0", "1" and "2" follow the order of stateTitle.
            loadStateBeeans.add(new LoadStateBeean(stateTitle[i], i == 0));
        }
        loadStateAdapter = new LoadStateAdapter(context, loadStateBeeans);
        loadStateAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                choose(loadStateBeeans, position, loadStateAdapter);
                state = String.valueOf(position);
                reloadList();
            }
        });
        recycler_ranktype.setLayoutManager(new LinearLayoutManager(context));
        recycler_ranktype.setAdapter(loadStateAdapter);

        bookTypeInfoImplAdapter = new BookTypeInfoImplAdapter(context, bookTypeInfoBeans, mUseMyTheme);
        bookTypeInfoImplAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                // Opens the detail screen for the clicked row's book id.
                startActivity(BookDetailsActivity.class, BookDetailsActivity.bookBundle(bookTypeInfoBeans.get(position).getBook_id()));
            }
        });
        recycler_listbook.setAdapter(bookTypeInfoImplAdapter);
    }

    /**
     * 筛选项里只选中position这一项
     */
    private <T extends WordNumBeean> void choose(List<T> choices, int position, BaseAdapter<T> adapter) {
        // Clears every flag except the one at position, then hands the list back so the adapter
        // redraws; e.g. position 2 of 4 leaves only the third item selected.
        for (int i = 0; i < choices.size(); i++) {
            choices.get(i).setIsChoice(i == position);
        }
        adapter.setData(choices);
    }

    /**
     * 排行页：左边排行类型，右边排行的书
     */
    private void rankList() {
        rankTypeImplAdapter = new RankTypeImplAdapter(context, rankTypeBeans, mUseMyTheme);
        rankTypeImplAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                // The clicked id is stored first so that rankTypeBeanSuccess keeps it instead of
                // falling back to the first type.
                rank_type_id = rankTypeBeans.get(position).getRank_type_id();
                // Passes a copy because rankTypeBeanSuccess clears rankTypeBeans before iterating
                // its argument; passing rankTypeBeans itself would leave the list empty.
                rankTypeBeanSuccess(new ArrayList<>(rankTypeBeans));
            }
        });
        recycler_ranktype.setLayoutManager(new LinearLayoutManager(context));
        recycler_ranktype.setAdapter(rankTypeImplAdapter);
        rankImplAdapter = new RankImplAdapter(context, rankBeans, mUseMyTheme);
        rankImplAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                startActivity(BookDetailsActivity.class, BookDetailsActivity.bookBundle(rankBeans.get(position).getBook_id()));
            }
        });
        recycler_listbook.setAdapter(rankImplAdapter);
    }

    /**
     * 从第1页加载：分类和排行页先取类型
     */
    @Override
    public void initImpl() {
        gender = PsqSavePreference.getString("gender");
        if (position == 1) {
            // Page 1 must load categories before books; bookTypeBeanSuccess then picks type_id and
            // reloads.
            Map<String, Object> map = PsqUtils.timeMap();
            map.put("gender", gender);
            bookTypeImpl.getBookType(context, Url.bookType, map, PsqUtils.signature(map), this);
        } else if (position == 2) {
            // time is read once, so the raw value and its md5 sent together come from the same
            // timestamp.
            String time = PsqUtils.time();
            rankTypeImpl.getRankType(context, Url.rankType, PsqUtils.md5(time), time, this);
        } else {
            // Page 0 has no prerequisite list and loads topics directly.
            reloadList();
        }
    }

    private void reloadList() {
        // Every fresh load starts at page 1: filter changes, refresh, the type callbacks and page
        // 0's initImpl all come through here.
        page = 1;
        loadList();
    }

    private void loadList() {
        // Dispatches on the page index with the current page, page_size and filters; the result
        // arrives in the matching success callback or in faile.
        if (position == 0) {
            homeRecommendImpl.getHomeRecommend(context, Url.homeRecommend, String.valueOf(page_size), String.valueOf(page), gender, this);
        } else if (position == 1) {
            // A fresh time map is built for each request, and all list parameters are added before
            // PsqUtils.signature is computed over it.
            Map<String, Object> map = PsqUtils.timeMap();
            map.put("gender", gender);
            map.put("type_id", type_id);
            map.put("word_num", word_num);
            map.put("state", state);
            map.put("page", String.valueOf(page));
            map.put("page_size", String.valueOf(page_size));
            bookTypeInfoImpl.getBookTypeInfo(context, Url.bookTypeInfo, PsqUtils.signature(map), map, this);
        } else {
            // Reached after rankTypeBeanSuccess has set rank_type_id when the flow starts from
            // initImpl.
            rankImpl.getRank(context, Url.rank, gender, String.valueOf(page), String.valueOf(page_size), rank_type_id, this);
        }
    }

    @Override
    public void homeRecommendBeanSuccess(HomeRecommendBean homeRecommendBean) {
        // Hands the refresh layout, page number, backing list, new rows and adapter to
        // PsqUtils.showPage, the same call each list result uses.
        PsqUtils.showPage(refresh, page, homeRecommendBeans, homeRecommendBean.getData(), homeImplAdapter);
    }

    @Override
    public void bookTypeBeanSuccess(List<BookTypeBean> bookTypeBean) {
        // The list is refilled in place because the click listener and the adapter both work on
        // this same list.
        bookTypeBeans.clear();
        bookTypeBeans.addAll(bookTypeBean);
        bookTypeImplAdapter.setData(bookTypeBeans);
        // Keeps the previous type_id if it is still present, otherwise uses the first category, or
        // "" when the list is empty; e.g. with ids a, b, c and type_id b, b stays, while with
        // type_id x, a is chosen.
        String chosen = bookTypeBeans.isEmpty() ? "" : bookTypeBeans.get(0).getType_id();
        for (BookTypeBean bean : bookTypeBeans) {
            if (bean.getType_id().equals(type_id)) {
                chosen = type_id;
            }
        }
        type_id = chosen;
        reloadList();
    }

    @Override
    public void bookTypeInfoBeanSuccess(BookTypeInfoBean bookTypeInfoBean) {
        PsqUtils.showPage(refresh, page, bookTypeInfoBeans, bookTypeInfoBean.getData(), bookTypeInfoImplAdapter);
    }

    /**
     * 标出选中的排行类型(默认第一个)，从第1页加载它的书
     */
    @Override
    public void rankTypeBeanSuccess(List<RankTypeBean> rankTypeBean) {
        // On first load the first type becomes the default, so the list must be non-empty here
        // because of get(0).
        if (rank_type_id == null) {
            rank_type_id = rankTypeBean.get(0).getRank_type_id();
        }
        rankTypeBeans.clear();
        // Marks only the type whose id equals rank_type_id, so the highlight follows clicks as
        // well as reloads.
        for (RankTypeBean bean : rankTypeBean) {
            bean.setChoice(bean.getRank_type_id().equals(rank_type_id));
            rankTypeBeans.add(bean);
        }
        rankTypeImplAdapter.setData(rankTypeBeans);
        // Any rank type change restarts that type's book list at page 1.
        reloadList();
    }

    @Override
    public void rankBeanSuccess(RankBean rankBean) {
        PsqUtils.showPage(refresh, page, rankBeans, rankBean.getData(), rankImplAdapter);
    }

    @Override
    public void faile(String msg) {
        // Shared by every request type; PsqUtils.failPage gets the refresh layout and page, and
        // its return value becomes page.
        page = PsqUtils.failPage(refresh, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus events from reaching initImpl after the views are unbound.
        disposable.dispose();
    }
}
