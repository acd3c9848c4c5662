/*
 * Connects RecommendSpecialInfoActivity to its layout. The constructor looks up each required view
 * by id under the source view, assigns it to the activity's matching field, and routes clicks on
 * img_back to the activity's onClick. unbind undoes all of this.
 */
package com.example.csread.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendSpecialInfoActivity_ViewBinding implements Unbinder {
  private RecommendSpecialInfoActivity target;

  private View imgBackView;

  public RecommendSpecialInfoActivity_ViewBinding(RecommendSpecialInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already hold these
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSpecialInfoActivity_ViewBinding(final RecommendSpecialInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler_specialinfo = Utils.findRequiredViewAsType(source, R.id.recycler_specialinfo, "field 'recycler_specialinfo'", RecyclerView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendSpecialInfoActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_specialinfo = null;
    target.img_banner = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.refresh = null;

    // Removes the listener through the saved view reference, since the activity does not keep a
    // field for img_back.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
