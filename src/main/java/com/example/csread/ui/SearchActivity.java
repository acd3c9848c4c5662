/*
 * Search screen with three areas, of which show() keeps one visible: the start view (hot searches,
 * history, recommendations, guess-you-like), the suggestion list, and paged results in the refresh
 * layout. Each edit of the box switches between the first two and, when text is present, requests
 * suggestions. search() records the term in the LitePal history, shows the results area and loads
 * page 1; load-more loads the next page with the same keyword. Every list is shared with its
 * adapter and refilled in place by its success callback, and click handlers index into those same
 * lists.
 */
package com.example.csread.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.R;
import com.example.csread.adapter.HotSearchAdapter;
import com.example.csread.adapter.SearchGuessLikeAdapter;
import com.example.csread.adapter.SearchHistoryAdapter;
import com.example.csread.adapter.SearchListAdapter;
import com.example.csread.adapter.SearchRecommendAdapter;
import com.example.csread.adapter.SearchRelationAdapter;
import com.example.csread.base.BaseActivity;
import com.example.csread.base.BaseAdapter;
import com.example.csread.bean.BookSearchBean;
import com.example.csread.bean.GuessLikeBean;
import com.example.csread.bean.HotSearchBean;
import com.example.csread.bean.SearchRecommendBean;
import com.example.csread.bean.SearchRelationBean;
import com.example.csread.db.SearchHistoryBean;
import com.example.csread.model.search.BookSearchImpl;
import com.example.csread.model.search.GuessLikeImpl;
import com.example.csread.model.search.HotSearchImpl;
import com.example.csread.model.search.OnBookSearchListener;
import com.example.csread.model.search.OnGuessLikeListener;
import com.example.csread.model.search.OnHotSearchListener;
import com.example.csread.model.search.OnSearchRecommendListener;
import com.example.csread.model.search.OnSearchRelationListener;
import com.example.csread.model.search.SearchRecommendImpl;
import com.example.csread.model.search.SearchRelationImpl;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.PsqUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 搜索：输入前显示热门搜索、搜索历史、推荐和猜你喜欢；输入时显示联想；搜索后分页显示结果
 */
public class SearchActivity extends BaseActivity implements OnHotSearchListener, OnSearchRelationListener,
        OnBookSearchListener, OnSearchRecommendListener, OnGuessLikeListener {

    private EditText et_search;
    private View scroll_before;
    private RecyclerView recycler_relation;
    private SmartRefreshLayout refresh;
    /**
     * Read once and passed to every adapter.
     */
    private boolean mUseMyTheme;
    /**
     * Sent with the recommendation and guess-you-like requests.
     */
    private String gender;
    /**
     * The last searched term, trimmed; load-more reuses it for later pages.
     */
    private String keyword;
    /**
     * 1 for a new search, raised by one on each load-more.
     */
    private int page = 1;
    private int page_size = 10;

    private List<HotSearchBean> hotSearchBeans = new ArrayList<>();
    private HotSearchAdapter hotSearchAdapter;
    private List<SearchHistoryBean> searchHistoryBeans = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    private List<SearchRecommendBean.DataBean> searchRecommendBeans = new ArrayList<>();
    private SearchRecommendAdapter searchRecommendAdapter;
    private List<GuessLikeBean.GuessLikeDataBean> guessLikeBeans = new ArrayList<>();
    private SearchGuessLikeAdapter searchGuessLikeAdapter;
    private List<SearchRelationBean> searchRelationBeans = new ArrayList<>();
    private SearchRelationAdapter searchRelationAdapter;
    private List<BookSearchBean.DataBean> bookSearchBeans = new ArrayList<>();
    private SearchListAdapter searchListAdapter;

    private HotSearchImpl hotSearchImpl = new HotSearchImpl();
    private SearchRelationImpl searchRelationImpl = new SearchRelationImpl();
    private BookSearchImpl bookSearchImpl = new BookSearchImpl();
    private SearchRecommendImpl searchRecommendImpl = new SearchRecommendImpl();
    private GuessLikeImpl guessLikeImpl = new GuessLikeImpl();

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initOthers() {
        mUseMyTheme = PsqSavePreference.getBoolean("useMyTheme");
        gender = PsqSavePreference.getString("gender");
        et_search = findViewById(R.id.et_search);
        scroll_before = findViewById(R.id.scroll_before);
        recycler_relation = findViewById(R.id.recycler_relation);
        refresh = findViewById(R.id.refresh);

        hotSearchAdapter = new HotSearchAdapter(context, hotSearchBeans, mUseMyTheme);
        hotSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                search(hotSearchBeans.get(position).getSearch_name());
            }
        });
        setList(R.id.recycler_hot, hotSearchAdapter, new GridLayoutManager(context, 3));

        searchHistoryAdapter = new SearchHistoryAdapter(context, searchHistoryBeans, mUseMyTheme);
        searchHistoryAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                String name = searchHistoryBeans.get(position).getSearch_name();
                // Tag 1 deletes every history row with this name and reloads the list; any other
                // tag searches the name.
                if (tag == 1) {
                    LitePal.deleteAll(SearchHistoryBean.class, "search_name = ?", name);
                    showHistory();
                } else {
                    search(name);
                }
            }
        });
        setList(R.id.recycler_history, searchHistoryAdapter, new LinearLayoutManager(context));

        searchRecommendAdapter = new SearchRecommendAdapter(context, searchRecommendBeans, mUseMyTheme);
        searchRecommendAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                startActivity(BookDetailsActivity.class, BookDetailsActivity.bookBundle(searchRecommendBeans.get(position).getBook_id()));
            }
        });
        setList(R.id.recycler_recommend, searchRecommendAdapter, new LinearLayoutManager(context));

        searchGuessLikeAdapter = new SearchGuessLikeAdapter(context, guessLikeBeans, mUseMyTheme);
        searchGuessLikeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                startActivity(BookDetailsActivity.class, BookDetailsActivity.bookBundle(guessLikeBeans.get(position).getBook_id()));
            }
        });
        setList(R.id.recycler_guesslike, searchGuessLikeAdapter, new GridLayoutManager(context, 2));

        searchRelationAdapter = new SearchRelationAdapter(context, searchRelationBeans, mUseMyTheme);
        searchRelationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                search(searchRelationBeans.get(position).getBook_name());
            }
        });
        setList(R.id.recycler_relation, searchRelationAdapter, new LinearLayoutManager(context));

        searchListAdapter = new SearchListAdapter(context, bookSearchBeans, mUseMyTheme);
        searchListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                startActivity(BookDetailsActivity.class, BookDetailsActivity.bookBundle(bookSearchBeans.get(position).getBook_id()));
            }
        });
        setList(R.id.recycler_searchlist, searchListAdapter, new LinearLayoutManager(context));
        // Pull-to-refresh is off; the layout only loads more.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so the callback sees the page being loaded.
            page = page + 1;
            loadSearch();
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when search() calls setText, so at that moment it shows suggestions
                // and requests them.
                String text = s.toString().trim();
                // Empty text shows the start view; any text shows the suggestion list.
                show(text.isEmpty() ? scroll_before : recycler_relation);
                if (!text.isEmpty()) {
                    Map<String, Object> map = PsqUtils.timeMap();
                    map.put("keyword", text);
                    // Sent on every change of the text, one request per edit.
                    searchRelationImpl.getSearchRelation(context, Url.searchRelation, map, PsqUtils.signature(map), SearchActivity.this);
                }
            }
        });
        // Any editor action searches and is consumed.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            search(et_search.getText().toString());
            return true;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(et_search.getText().toString()));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    private void setList(int id, BaseAdapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 只显示这一块：输入前的内容、联想或搜索结果
     */
    private void show(View shown) {
        // Views are compared by identity; the other two areas are GONE, not just invisible.
        scroll_before.setVisibility(shown == scroll_before ? View.VISIBLE : View.GONE);
        recycler_relation.setVisibility(shown == recycler_relation ? View.VISIBLE : View.GONE);
        refresh.setVisibility(shown == refresh ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initImpl() {
        String time = PsqUtils.time();
        // Hot searches take an MD5 of the time plus the time, not a signed map.
        hotSearchImpl.getHotSearch(context, Url.hotSearch, PsqUtils.md5(time), time, this);
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("gender", gender);
        // The recommendation and guess-you-like requests share this gender map.
        searchRecommendImpl.getSearchRecommend(context, Url.searchRecommend, map, PsqUtils.signature(map), this);
        guessLikeImpl.getGuessLike(context, Url.guessLike, map, PsqUtils.signature(map), this);
        showHistory();
    }

    /**
     * 搜索历史，最新的在前
     */
    private void showHistory() {
        // Rebuilt from the database on each call; search() deletes and re-saves a term, so a
        // repeated term is stored anew rather than kept in its old place.
        searchHistoryBeans.clear();
        searchHistoryBeans.addAll(LitePal.findAll(SearchHistoryBean.class));
        Collections.reverse(searchHistoryBeans);
        searchHistoryAdapter.setData(searchHistoryBeans);
    }

    /**
     * 记入历史(同一个词只留一条)，从第1页搜索
     */
    private void search(String text) {
        // Empty or whitespace-only input only shows a toast.
        if (TextUtils.isEmpty(text.trim())) {
            showToast(getString(R.string.searchEmpty));
            return;
        }
        keyword = text.trim();
        // Deleting first keeps one history row per term.
        LitePal.deleteAll(SearchHistoryBean.class, "search_name = ?", keyword);
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setSearch_name(keyword);
        searchHistoryBean.save();
        showHistory();
        // Puts the trimmed term, for example from a history or hot item, into the box.
        et_search.setText(keyword);
        // Must come after setText, whose watcher has just shown the suggestion list.
        show(refresh);
        // A new search always starts from the first page.
        page = 1;
        loadSearch();
    }

    private void loadSearch() {
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("keyword", keyword);
        // Numbers are sent as strings: the second page of ten sends page "2" and page_size "10".
        map.put("page", String.valueOf(page));
        map.put("page_size", String.valueOf(page_size));
        bookSearchImpl.getBookSearch(context, Url.search, map, PsqUtils.signature(map), this);
    }

    @Override
    public void hotSearchBeanSuccess(List<HotSearchBean> hotSearchBeans) {
        this.hotSearchBeans.clear();
        this.hotSearchBeans.addAll(hotSearchBeans);
        // Refilled in place so the click handler reads what the grid shows.
        hotSearchAdapter.setData(this.hotSearchBeans);
    }

    @Override
    public void searchRelationBeanSuccess(List<SearchRelationBean> searchRelationBeans) {
        this.searchRelationBeans.clear();
        this.searchRelationBeans.addAll(searchRelationBeans);
        searchRelationAdapter.setData(this.searchRelationBeans);
    }

    @Override
    public void bookSearchBeanSuccess(BookSearchBean bookSearchBean) {
        // Handed to PsqUtils.showPage with the page number that search() or load-more set and the
        // shared result list.
        PsqUtils.showPage(refresh, page, bookSearchBeans, bookSearchBean.getData(), searchListAdapter);
    }

    @Override
    public void searchRecommendBeanSuccess(SearchRecommendBean searchRecommendBean) {
        searchRecommendBeans.clear();
        searchRecommendBeans.addAll(searchRecommendBean.getData());
        searchRecommendAdapter.setData(searchRecommendBeans);
    }

    @Override
    public void guessLikeBeansSuccess(GuessLikeBean guessLikeBean) {
        guessLikeBeans.clear();
        guessLikeBeans.addAll(guessLikeBean.getData());
        searchGuessLikeAdapter.setData(guessLikeBeans);
    }

    @Override
    public void faile(String msg) {

    }
}
