/*
 * Connects AboutWeActivity's annotated fields and click handler to views found under a root view,
 * and undoes that on unbind. The constructor finds the required title and back views, stores them
 * on the target, and sends back clicks through a debouncing listener to the activity's onClick.
 * unbind clears those fields and the listener, and a second call throws.
 */
package com.example.csread.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  private View rlBackView;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_rlBack, "field 'in_rlBack' and method 'onClick'");
    target.in_rlBack = Utils.castView(view, R.id.in_rlBack, "field 'in_rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.in_rlBack = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
