/*
 * Shows the chapter list of one book and opens the reader at the chapter the user taps. initOthers
 * reads the book id from the intent extras and connects the adapter to the list, and initImpl then
 * sends a signed chapter request for that id, so initImpl depends on initOthers having run first.
 * The success callback refills the list that the adapter shows.
 */
package com.example.csread.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.R;
import com.example.csread.adapter.BookChaptersAdapter;
import com.example.csread.base.BaseActivity;
import com.example.csread.base.BaseAdapter;
import com.example.csread.bean.BookChaptersBean;
import com.example.csread.model.bookshelf.BookChaptersImpl;
import com.example.csread.model.bookshelf.OnBookChaptersListener;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chapter list of the book given as "book_id"; a chapter opens the reader there.
 */
public class CatalogAndLabelActivity extends BaseActivity implements OnBookChaptersListener {

    private String book_id;
    /**
     * The adapter is built with this same list, so the click positions it reports index straight
     * into it.
     */
    private List<BookChaptersBean> bookChaptersBeans = new ArrayList<>();
    private BookChaptersAdapter bookChaptersAdapter;
    private BookChaptersImpl bookChaptersImpl = new BookChaptersImpl();

    @Override
    public void initOthers() {
        book_id = getIntent().getExtras().getString("book_id");
        setTitleBack(getString(R.string.catalog));
        // The theme flag is read once, when the adapter is created.
        bookChaptersAdapter = new BookChaptersAdapter(context, bookChaptersBeans, PsqSavePreference.getBoolean("useMyTheme"));
        bookChaptersAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                // The bundle carries the book id and the chosen chapter id into ReadBookActivity.
                Bundle bundle = BookDetailsActivity.bookBundle(book_id);
                bundle.putString("chapter_id", bookChaptersBeans.get(position).getChapter_id());
                startActivity(ReadBookActivity.class, bundle);
            }
        });
        RecyclerView recycler_chapters = findViewById(R.id.recycler_chapters);
        recycler_chapters.setLayoutManager(new LinearLayoutManager(context));
        recycler_chapters.setAdapter(bookChaptersAdapter);
    }

    @Override
    public int setLayoutId() {
        //传入本Activity的布局文件
        return R.layout.activity_catalogandlabel;
    }

    @Override
    public void initImpl() {
        // The signature is computed over the finished map, so any extra parameter has to be put
        // into it before the signature call.
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("book_id", book_id);
        bookChaptersImpl.getBookChapters(context, Url.bookChapters, map, PsqUtils.signature(map), this);
    }

    @Override
    public void bookChaptersBeanSuccess(List<BookChaptersBean> bookChaptersBean) {
        // The list is refilled in place, keeping the instance the adapter holds; an empty result
        // leaves the list empty.
        bookChaptersBeans.clear();
        bookChaptersBeans.addAll(bookChaptersBean);
        bookChaptersAdapter.setData(bookChaptersBeans);
    }

    @Override
    public void faile(String error) {

    }
}
