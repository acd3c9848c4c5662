package com.example.csread.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.csread.R;

/**
 * ButterKnife binding for the title view and the book list; it throws if a view is missing or of another type.
 */
public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
    this.target = target;

    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.recycler_bookshelf = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf, "field 'recycler_bookshelf'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.recycler_bookshelf = null;
  }
}
