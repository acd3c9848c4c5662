/*
 * Wires the three clickable views of WelcomeActivity to its onClick through debouncing listeners.
 * No fields are bound, so the views are kept only so unbind can detach their listeners.
 */
package com.example.csread.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * These three references exist only for unbind; the activity itself holds no view fields.
   */
  private View linBoyView;

  private View linGirlView;

  private View tvSkipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lin_boy is absent from the layout; the same applies to lin_girl and tv_skip below.
    view = Utils.findRequiredView(source, R.id.lin_boy, "method 'onClick'");
    linBoyView = view;
    // Debouncing drops a second click that arrives before the first is handled, so MainActivity is
    // not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_girl, "method 'onClick'");
    linGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing target first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    linBoyView.setOnClickListener(null);
    linBoyView = null;
    linGirlView.setOnClickListener(null);
    linGirlView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
