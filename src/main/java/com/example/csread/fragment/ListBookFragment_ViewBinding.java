/*
 * ButterKnife binding for ListBookFragment. The constructor looks up four RecyclerViews and a
 * SmartRefreshLayout by id and writes them into the fragment's fields, throwing if any view is
 * missing or of another type. unbind nulls those fields and works only once.
 */
package com.example.csread.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.csread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ListBookFragment_ViewBinding implements Unbinder {
  private ListBookFragment target;

  public ListBookFragment_ViewBinding(ListBookFragment target, View source) {
    this.target = target;

    // Each lookup is by id in source. The quoted text only names the field in the error message.
    target.recycler_oneTab = Utils.findRequiredViewAsType(source, R.id.recycler_oneTab, "field 'recycler_oneTab'", RecyclerView.class);
    target.recycler_twoTab = Utils.findRequiredViewAsType(source, R.id.recycler_twoTab, "field 'recycler_twoTab'", RecyclerView.class);
    target.recycler_listbook = Utils.findRequiredViewAsType(source, R.id.recycler_listbook, "field 'recycler_listbook'", RecyclerView.class);
    target.recycler_ranktype = Utils.findRequiredViewAsType(source, R.id.recycler_ranktype, "field 'recycler_ranktype'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListBookFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.recycler_oneTab = null;
    target.recycler_twoTab = null;
    target.recycler_listbook = null;
    target.recycler_ranktype = null;
    target.refresh = null;
  }
}
