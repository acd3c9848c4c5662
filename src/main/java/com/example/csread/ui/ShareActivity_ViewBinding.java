/*
 * Connects ShareActivity's annotated fields to views found under a root view. Clicks on in_rlimg
 * and tv_save are routed to target.OnClick through debouncing listeners. unbind clears those
 * fields and detaches the listeners, and it may run only once.
 */
package com.example.csread.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Not null until unbind runs, so it also marks whether the bindings are still live.
   */
  private ShareActivity target;

  /**
   * Kept so unbind can detach the listener; tv_save has no field in the activity, so this is its
   * only reference.
   */
  private View inRlimgView;

  private View tvSaveView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so layout
    // changes surface here.
    target.img_img_path = Utils.findRequiredViewAsType(source, R.id.img_img_path, "field 'img_img_path'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    // One lookup serves both the in_rlimg field and its click handler; the local view variable is
    // reused for tv_save below.
    view = Utils.findRequiredView(source, R.id.in_rlimg, "field 'in_rlimg' and method 'OnClick'");
    target.in_rlimg = Utils.castView(view, R.id.in_rlimg, "field 'in_rlimg'", RelativeLayout.class);
    inRlimgView = view;
    // The debouncing listener ignores clicks that arrive before the previous one is processed, so
    // a quick double tap runs one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.in_tvRight = Utils.findRequiredViewAsType(source, R.id.in_tvRight, "field 'in_tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_img_path = null;
    target.tv_book_name = null;
    target.tv_author_name = null;
    target.tv_intro = null;
    target.frame = null;
    target.in_rlimg = null;
    target.in_tvRight = null;

    // Detaching the listeners stops them from holding the activity after unbinding.
    inRlimgView.setOnClickListener(null);
    inRlimgView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
