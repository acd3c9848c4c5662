/*
 * Binds BookCityFragment to its inflated view. The constructor fills the three view fields and
 * hooks up the search entry, and unbind clears them all. unbind works once: a second call finds
 * target already null and throws.
 */
package com.example.csread.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding. It finds the three views by id and throws if any is missing or has the
 * wrong type, and sends the search entry's clicks to onClick.
 */
public class BookCityFragment_ViewBinding implements Unbinder {
  private BookCityFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewSearch;

  public BookCityFragment_ViewBinding(final BookCityFragment target, View source) {
    this.target = target;

    target.recycler_oneTab = Utils.findRequiredViewAsType(source, R.id.recycler_oneTab, "field 'recycler_oneTab'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    // The debouncing listener filters out rapid repeated clicks before they reach the fragment's
    // onClick.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so the null check fails fast on
    // a repeated unbind.
    BookCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_oneTab = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listener drops its captured reference to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
