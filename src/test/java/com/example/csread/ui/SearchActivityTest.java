/*
 * Runs SearchActivity as reached from the book city tab (index 1). It checks an author search,
 * suggestions while typing, the search history, refusal of a blank keyword, and that the four
 * search model classes pass unreadable replies to their listener's faile. The screen is reopened
 * through openSearch() whenever a test needs its lists loaded afresh. history() reads
 * SearchHistoryBean rows straight from LitePal, so stored keywords are checked apart from what the
 * screen lists.
 */
package com.example.csread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.AppTestBase;
import com.example.csread.R;
import com.example.csread.bean.GuessLikeBean;
import com.example.csread.bean.HotSearchBean;
import com.example.csread.bean.SearchRecommendBean;
import com.example.csread.bean.SearchRelationBean;
import com.example.csread.db.SearchHistoryBean;
import com.example.csread.model.search.GuessLikeImpl;
import com.example.csread.model.search.HotSearchImpl;
import com.example.csread.model.search.OnGuessLikeListener;
import com.example.csread.model.search.OnHotSearchListener;
import com.example.csread.model.search.OnSearchRecommendListener;
import com.example.csread.model.search.OnSearchRelationListener;
import com.example.csread.model.search.SearchRecommendImpl;
import com.example.csread.model.search.SearchRelationImpl;
import com.example.csread.utils.PsqUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The search screen from the book city's search entry, against the stub.
 */
public class SearchActivityTest extends AppTestBase {

    /**
     * Starts a new MainActivity each time, so a second call gives a new SearchActivity that loads
     * the hot and history lists again.
     */
    private SearchActivity openSearch() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        idle();
        click(main.findViewById(R.id.tv_search));
        SearchActivity search = startNext(SearchActivity.class);
        waitFor(() -> true);
        return search;
    }

    private static List<String> texts(RecyclerView recycler, int id) {
        List<String> texts = new ArrayList<>();
        // Reads every adapter position through its view holder. A position that isn't laid out has
        // no holder and throws, so the lists read here must fit on screen.
        for (int i = 0; i < count(recycler); i++) {
            texts.add(((TextView) recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        // findAll returns rows oldest first, whereas the screen's history list puts the newest at
        // position 0.
        for (SearchHistoryBean bean : LitePal.findAll(SearchHistoryBean.class)) names.add(bean.getSearch_name());
        return names;
    }

    @Test
    public void authorSearchListsTheBooksKeepsTheKeywordOnceAndCountsItHot() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("程子墨");
        click(search.findViewById(R.id.tv_search));
        // Searching the same keyword twice must still leave it in the history only once.
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recycler_searchlist);
        waitFor(() -> count(results) == 3);
        assertTrue(search.findViewById(R.id.refresh).isShown());
        // All three results carry the searched author's name.
        assertEquals(3, texts(results, R.id.tv_author_name).stream().filter("程子墨"::equals).count());
        assertEquals(1, history().stream().filter("程子墨"::equals).count());

        click(results.findViewHolderForAdapterPosition(0).itemView);
        // The first result opens the details screen for book "105".
        assertEquals("105", startNext(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));

        SearchActivity again = openSearch();
        // After the search, the keyword appears among the hot searches and heads the history list
        // of a reopened screen.
        assertTrue(texts(again.findViewById(R.id.recycler_hot), R.id.tv_search_name).contains("程子墨"));
        assertEquals("程子墨", texts(again.findViewById(R.id.recycler_history), R.id.tv_searchhistory).get(0));
    }

    @Test
    public void partialNameSuggestsBooks() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("星");
        RecyclerView relation = search.findViewById(R.id.recycler_relation);
        // Setting the text alone, with no search tap, fills the suggestion list with two books.
        waitFor(() -> count(relation) == 2);
        assertTrue(relation.isShown());
        assertTrue(texts(relation, R.id.tv_book_name).contains("星河剑主"));
        // The row is found by its name, so the order of the suggestions isn't assumed.
        click(relation.findViewHolderForAdapterPosition(texts(relation, R.id.tv_book_name).indexOf("星光与你")).itemView);
        RecyclerView results = search.findViewById(R.id.recycler_searchlist);
        waitFor(() -> count(results) == 1);
        assertEquals("星光与你", texts(results, R.id.tv_book_name).get(0));
    }

    @Test
    public void historyRowDeleteRemovesIt() throws Exception {
        // Saved before the screen opens and in this order, so "锦绣" is the newest and shows at
        // position 0.
        for (String name : new String[]{"迷城", "锦绣"}) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setSearch_name(name);
            bean.save();
        }
        SearchActivity search = openSearch();
        RecyclerView history = search.findViewById(R.id.recycler_history);
        assertEquals("锦绣", texts(history, R.id.tv_searchhistory).get(0));
        click(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete));
        assertEquals(1, count(history));
        // The delete icon removes the row from the database too, not only from the list.
        assertEquals(List.of("迷城"), history());
    }

    @Test
    public void emptyKeywordIsNotSent() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        // Two spaces count as empty: the toast shows, the result area stays GONE and nothing is
        // stored.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", lastToast());
        assertEquals(View.GONE, search.findViewById(R.id.refresh).getVisibility());
        assertTrue(history().isEmpty());
    }

    /** Records each failure that reaches a search listener. */
    private static class Failures implements OnHotSearchListener, OnSearchRelationListener, OnSearchRecommendListener, OnGuessLikeListener {
        /**
         * Each failure message in arrival order; the success callbacks are ignored, so only
         * failures count.
         */
        final List<String> errors = new ArrayList<>();

        @Override
        public void faile(String error) {
            errors.add(error);
        }

        @Override
        public void hotSearchBeanSuccess(List<HotSearchBean> hotSearchBeans) {
        }

        @Override
        public void searchRelationBeanSuccess(List<SearchRelationBean> searchRelationBeans) {
        }

        @Override
        public void searchRecommendBeanSuccess(SearchRecommendBean searchRecommendBean) {
        }

        @Override
        public void guessLikeBeansSuccess(GuessLikeBean guessLikeBeans) {
        }
    }

    @Test
    public void searchRepliesThatCannotBeReadReachTheListeners() throws Exception {
        // an image in place of the JSON reply
        String url = "http://r.bookapi.example/img/cover_red.png";
        Failures failures = new Failures();
        // The relation, recommend and guess-like requests share one parameter map and its
        // signature. The hot search request instead takes the md5 of a time value and the time
        // itself.
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("keyword", "星");
        String time = PsqUtils.time();
        new HotSearchImpl().getHotSearch(RuntimeEnvironment.getApplication(), url, PsqUtils.md5(time), time, failures);
        new SearchRelationImpl().getSearchRelation(RuntimeEnvironment.getApplication(), url, map, PsqUtils.signature(map), failures);
        new SearchRecommendImpl().getSearchRecommend(RuntimeEnvironment.getApplication(), url, map, PsqUtils.signature(map), failures);
        new GuessLikeImpl().getGuessLike(RuntimeEnvironment.getApplication(), url, map, PsqUtils.signature(map), failures);
        // Passes once each of the four requests has reported one failure.
        waitFor(() -> failures.errors.size() == 4);
    }
}
