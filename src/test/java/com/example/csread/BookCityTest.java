/*
 * Exercises the book city part of the main screen against the stub API. Recommended specials
 * follow the stored gender, category choices filter the books, rank types reorder and page them,
 * and the special screen lists its own books. Helpers find the book city fragment, then a page
 * fragment by its "position" argument, then the lists and rows inside that page. Private page
 * counters and the footer flag are read by reflection to check paging state after loads and
 * failures.
 */
package com.example.csread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.csread.fragment.BookCityFragment;
import com.example.csread.fragment.ListBookFragment;
import com.example.csread.ui.BookDetailsActivity;
import com.example.csread.ui.MainActivity;
import com.example.csread.ui.RecommendSpecialInfoActivity;
import com.example.csread.utils.PsqSavePreference;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The book city's pages from the main screen, and the special screen, against the stub.
 */
public class BookCityTest extends AppTestBase {
    private MainActivity main;

    private void openBookCity(String gender, int tab) throws Exception {
        // The gender is stored before the activity starts, so it is already there when the screen
        // is created; main tab 1 is then selected to show the book city, and inner tab 0 needs no
        // click because it is selected by default.
        PsqSavePreference.putString("gender", gender);
        main = start(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        idle();
        if (tab != 0) {
            ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(tab).select();
            idle();
        }
    }

    private Fragment bookCity() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookCityFragment) return fragment;
        }
        throw new AssertionError("no book city");
    }

    private Fragment pageFragment(int position) {
        // Pages are children of the book city fragment, so they are looked up in its child
        // manager, not in the activity's.
        for (Fragment fragment : bookCity().getChildFragmentManager().getFragments()) {
            if (fragment instanceof ListBookFragment && fragment.getArguments().getInt("position") == position) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private View page(int position) {
        return pageFragment(position).getView();
    }

    private RecyclerView list(int position, int id) {
        return page(position).findViewById(id);
    }

    /** The text of view id in each laid-out row of the list. */
    private static List<String> texts(RecyclerView recycler, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(recycler); i++) {
            // A row that is not laid out has no holder and is skipped, so the result can be
            // shorter than count.
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            if (holder != null) texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void clickRow(RecyclerView recycler, int position, int id) throws Exception {
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        // The row itself is clicked when its own id matches; otherwise its child with that id is
        // clicked.
        click(row.getId() == id ? row : row.findViewById(id));
    }

    @Test
    public void recommendFollowsTheGenderAndOpensASpecial() throws Exception {
        // With gender "2" stored, the specials list shows that gender's expected title.
        openBookCity("2", 0);
        RecyclerView specials = list(0, R.id.recycler_listbook);
        waitFor(() -> texts(specials, R.id.tv_title).contains("古风言情"));
        assertEquals(2, count(specials));

        // Clicking the first choice in the top row switches the stored gender to "1" and reloads
        // the specials.
        clickRow(main.findViewById(R.id.recycler_oneTab), 0, R.id.lin_tab);
        waitFor(() -> texts(specials, R.id.tv_title).contains("热血玄幻精选"));
        assertEquals("1", PsqSavePreference.getString("gender"));

        // Opening a special passes its id and title color to the special screen.
        clickRow(specials, 0, R.id.rl_book);
        Intent intent = startNext(RecommendSpecialInfoActivity.class).getIntent();
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("#C0392B", intent.getStringExtra("title_color"));
    }

    @Test
    public void bookCityPagesGoWithTheBookCity() throws Exception {
        openBookCity("1", 2);
        // Fails unless page 2 was created, so the removal below has a page to take along.
        page(2);
        // commitNow removes the fragment at once, and its child page fragments go with it.
        main.getSupportFragmentManager().beginTransaction().remove(bookCity()).commitNow();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof ListBookFragment);
        }
    }

    @Test
    public void categoryChoicesNarrowTheBooks() throws Exception {
        openBookCity("1", 1);
        RecyclerView books = list(1, R.id.recycler_listbook);
        // Unfiltered, the category page shows five books under three top categories.
        waitFor(() -> count(books) == 5);
        assertEquals(3, count(list(1, R.id.recycler_oneTab)));

        // The fourth choice in the second row narrows the list to a single book.
        clickRow(list(1, R.id.recycler_twoTab), 3, R.id.tv_context);
        waitFor(() -> count(books) == 1);
        assertEquals("星河剑主", texts(books, R.id.tv_book_name).get(0));

        clickRow(list(1, R.id.recycler_ranktype), 1, R.id.tv_context);
        waitFor(() -> count(books) == 1 && texts(books, R.id.tv_book_name).get(0).equals("星河剑主"));
        // The third rank type matches nothing, so the adapter's one item is its no-data row.
        clickRow(list(1, R.id.recycler_ranktype), 2, R.id.tv_context);
        // no book matches: the list shows its no-data row
        waitFor(() -> count(books) == 1 && books.getChildAt(0) instanceof TextView
                && ((TextView) books.getChildAt(0)).getText().toString().equals(main.getString(R.string.noData)));

        clickRow(list(1, R.id.recycler_oneTab), 1, R.id.tv_book_type);
        // An always-true condition only waits until no request is in flight and the looper is
        // idle, so each choice's reload ends before the next click.
        waitFor(() -> true);
        clickRow(list(1, R.id.recycler_twoTab), 0, R.id.tv_context);
        waitFor(() -> true);
        clickRow(list(1, R.id.recycler_ranktype), 0, R.id.tv_context);
        // The second category with both first choices gives four books, one of them of the
        // expected type.
        waitFor(() -> count(books) == 4 && texts(books, R.id.tv_book_type).contains("都市"));
        clickRow(books, 0, R.id.rl);
        assertEquals("103", startNext(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));
    }

    @Test
    public void rankTypesOrderTheBooksAndLoadMoreAppends() throws Exception {
        openBookCity("1", 2);
        RecyclerView books = list(2, R.id.recycler_listbook);
        // The rank page starts with a full first page of ten, with the expected book on top.
        waitFor(() -> count(books) == 10);
        assertEquals("万古神帝", texts(books, R.id.tv_book_name).get(0));

        clickRow(list(2, R.id.recycler_ranktype), 1, R.id.lin);
        waitFor(() -> texts(books, R.id.tv_book_name).get(0).equals("星河剑主"));
        assertEquals("寒门宰相", texts(books, R.id.tv_book_name).get(1));

        SmartRefreshLayout refresh = page(2).findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // One more book from page 2 makes 11, and the None state shows that the load-more has
        // finished.
        waitFor(() -> count(books) == 11 && refresh.getState() == RefreshState.None);
        // an empty later page ends loading; pulling to refresh loads page 1 in place of the list
        refresh.autoLoadMore();
        waitFor(() -> noMoreData(refresh));
        assertEquals(11, count(books));
        refresh.autoRefresh();
        // Refreshing asks for page 1 again, which replaces the 11 books with 10 and clears the
        // no-more flag.
        waitFor(() -> count(books) == 10 && !noMoreData(refresh));
        // a load-more that fails stops loading and gives its page back
        loadMoreFails(refresh);
        // The failed load-more's page is handed back, leaving the counter at 1.
        assertEquals(1, pageCounter(pageFragment(2)));

        clickRow(books, 0, R.id.rl);
        assertEquals("101", startNext(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));
    }

    @Test
    public void specialScreenListsItsBooksAndOpensDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendSpecialInfoActivity.class);
        intent.putExtra("id", "3");
        intent.putExtra("banner", "http://r.bookapi.example/img/banner_orange.png");
        intent.putExtra("title", "古风言情");
        intent.putExtra("title_color", "#8E44AD");
        intent.putExtra("intro", "宫墙内外，良缘天定。");
        RecommendSpecialInfoActivity special = start(RecommendSpecialInfoActivity.class, intent);
        RecyclerView books = special.findViewById(R.id.recycler_specialinfo);
        waitFor(() -> count(books) == 3);
        loadMoreFails(special.findViewById(R.id.refresh));
        // The special screen keeps its own page counter, and a failed load-more hands that page
        // back too.
        assertEquals(1, pageCounter(special));
        assertEquals("古风言情", ((TextView) special.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(books, R.id.tv_book_name).contains("锦绣良缘"));
        clickRow(books, 1, R.id.rl);
        assertEquals("203", startNext(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));
    }

    /** Asks for the next page while the stub is down: the loading indicator must stop. */
    private static void loadMoreFails(SmartRefreshLayout refresh) throws Exception {
        // While the stub is down every request fails, so the load-more goes through the failure
        // path.
        stopStub();
        try {
            refresh.autoLoadMore();
            waitFor(() -> refresh.getState() == RefreshState.None);
        } finally {
            // Restarting the stub in finally keeps it up for later tests, even when the wait times
            // out.
            startStub();
        }
    }

    /**
     * getDeclaredField looks only at the screen's own class, so the "page" field must be declared
     * there and not in a superclass.
     */
    private static int pageCounter(Object screen) throws ReflectiveOperationException {
        Field page = screen.getClass().getDeclaredField("page");
        page.setAccessible(true);
        return page.getInt(screen);
    }

    private static boolean noMoreData(SmartRefreshLayout refresh) {
        try {
            // The footer's no-more-data flag is private to the library, so it is read by
            // reflection.
            Field field = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            field.setAccessible(true);
            return field.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            // The error is wrapped as unchecked so this method can be called inside waitFor's
            // condition.
            throw new AssertionError(e);
        }
    }
}
