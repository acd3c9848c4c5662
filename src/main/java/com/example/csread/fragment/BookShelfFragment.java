/*
 * Shows the saved bookshelf. initOthers builds the adapter and its click handling once, and
 * showBookShelf refills the shared books list from ShareManager. Each ShareManager entry becomes a
 * SearchRelationBean built from its name and value, and tapping a row opens BookDetailsActivity
 * with that row's book id.
 */
package com.example.csread.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.csread.R;
import com.example.csread.adapter.SearchRelationAdapter;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseFragment;
import com.example.csread.bean.HomeBean;
import com.example.csread.bean.SearchRelationBean;
import com.example.csread.model.listbook.OnHomeListener;
import com.example.csread.ui.BookDetailsActivity;
import com.example.csread.utils.PsqSavePreference;
import com.fenvorix.sharemanagerlib.ShareManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the books kept in ShareManager's "bookshelf" team, read again each time the page shows.
 * The OnHomeListener callbacks are empty.
 */
public class BookShelfFragment extends BaseFragment implements OnHomeListener {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.recycler_bookshelf)
    RecyclerView recycler_bookshelf;
    /**
     * The same list object goes to the adapter and is cleared and refilled in place, so click
     * positions index exactly what the adapter shows.
     */
    private List<SearchRelationBean> books = new ArrayList<>();
    private SearchRelationAdapter bookShelfAdapter;

    @Override
    public void initOthers() {
        in_tvTitle.setText(getString(R.string.bookShelf));
        // The theme flag is read only once, here.
        bookShelfAdapter = new SearchRelationAdapter(context, books, PsqSavePreference.getBoolean("useMyTheme"));
        bookShelfAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                // position indexes books directly, which works because books is the list the
                // adapter displays.
                startActivity(BookDetailsActivity.class, BookDetailsActivity.bookBundle(books.get(position).getBook_id()));
            }
        });
        recycler_bookshelf.setLayoutManager(new LinearLayoutManager(context));
        recycler_bookshelf.setAdapter(bookShelfAdapter);
    }

    private void showBookShelf() {
        // Clearing first stops entries from piling up on each resume or show.
        books.clear();
        for (ShareManager.ParamEntity entity : ShareManager.getInstance().getParamList("bookshelf")) {
            books.add(new SearchRelationBean(entity.getName(), entity.getValue()));
        }
        bookShelfAdapter.setData(books);
    }

    @Override
    public void onResume() {
        super.onResume();
        // show and hide do not trigger onResume, so onHiddenChanged refreshes the list as well.
        showBookShelf();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showBookShelf();
        }
    }

    @Override
    public void initImpl() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public void homeBeanSuccess(HomeBean homeBean) {

    }

    @Override
    public void faile(String error) {

    }
}
