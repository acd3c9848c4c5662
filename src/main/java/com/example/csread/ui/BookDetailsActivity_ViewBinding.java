/*
 * Wires the views of BookDetailsActivity to its fields and click handlers, and undoes that wiring
 * again. The constructor looks up each required view under a root view, stores most of them in the
 * activity's fields, and gives five clickable views a listener that forwards to the activity's
 * single OnClick method. The five clickable views are also kept here, so that unbind can detach
 * their listeners. unbind releases every reference and may be called only once per instance.
 */
package com.example.csread.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;
import com.example.csread.view.ExpandLayout;

public class BookDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what lets a second unbind call be detected.
     */
    private BookDetailsActivity target;
    /**
     * The clickable views are held here only so unbind can remove their listeners, because three
     * of them have no field in the activity.
     */
    private View rlBackView;
    private View rlImgView;
    private View rlLookChapterView;
    private View tvPutOnBookshelfView;
    private View tvStartReadbookView;

    public BookDetailsActivity_ViewBinding(BookDetailsActivity activity) {
        // The whole window is searched, so the activity's content view must already be set, or the
        // required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes the lookup throw, with the quoted text
        // naming the field in the error message.
        target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
        View view;
        // The view is looked up once, then both stored in the field and given a click listener.
        view = Utils.findRequiredView(source, R.id.in_rlBack, "field 'in_rlBack' and method 'OnClick'");
        target.in_rlBack = Utils.castView(view, R.id.in_rlBack, "field 'in_rlBack'", RelativeLayout.class);
        rlBackView = view;
        // All five listeners call the same OnClick, so that method must tell the views apart by
        // their id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_rlimg, "field 'in_rlimg' and method 'OnClick'");
        target.in_rlimg = Utils.castView(view, R.id.in_rlimg, "field 'in_rlimg'", RelativeLayout.class);
        rlImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.in_img = Utils.findRequiredViewAsType(source, R.id.in_img, "field 'in_img'", ImageView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
        target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_update_chapter = Utils.findRequiredViewAsType(source, R.id.tv_update_chapter, "field 'tv_update_chapter'", TextView.class);
        target.tv_updated_at = Utils.findRequiredViewAsType(source, R.id.tv_updated_at, "field 'tv_updated_at'", TextView.class);
        target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", ExpandLayout.class);
        target.img_book_pic = Utils.findRequiredViewAsType(source, R.id.img_book_pic, "field 'img_book_pic'", ImageView.class);
        target.tv_book_type = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tv_book_type'", TextView.class);
        target.recycler_relevantRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_relevantRecommend, "field 'recycler_relevantRecommend'", RecyclerView.class);
        // rl_lookchapter, tv_put_on_bookshelf and tv_start_readbook get a listener only and are
        // reachable afterwards just through the fields of this class.
        view = Utils.findRequiredView(source, R.id.rl_lookchapter, "method 'OnClick'");
        rlLookChapterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_put_on_bookshelf, "method 'OnClick'");
        tvPutOnBookshelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_readbook, "method 'OnClick'");
        tvStartReadbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BookDetailsActivity target = this.target;
        // A second unbind call fails here instead of running the cleanup twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        // Dropping the view references lets the activity's view tree be freed while the activity
        // object lives on.
        target.in_tvTitle = null;
        target.in_rlBack = null;
        target.in_rlimg = null;
        target.in_img = null;
        target.tv_book_name = null;
        target.tv_author_name = null;
        target.tv_state = null;
        target.tv_update_chapter = null;
        target.tv_updated_at = null;
        target.tv_words = null;
        target.tv_intro = null;
        target.img_book_pic = null;
        target.tv_book_type = null;
        target.recycler_relevantRecommend = null;

        // Each anonymous listener holds the activity, so it is removed from its view before the
        // view reference is dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlImgView.setOnClickListener(null);
        rlImgView = null;
        rlLookChapterView.setOnClickListener(null);
        rlLookChapterView = null;
        tvPutOnBookshelfView.setOnClickListener(null);
        tvPutOnBookshelfView = null;
        tvStartReadbookView.setOnClickListener(null);
        tvStartReadbookView = null;
    }
}
