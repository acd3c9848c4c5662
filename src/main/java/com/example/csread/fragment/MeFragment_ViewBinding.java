/*
 * ButterKnife binding for MeFragment. The constructor binds the title and icon fields, then adds a
 * debouncing listener that forwards to onClick on each of the five clickable views. Each of those
 * views is kept in a field so that unbind can detach its listener. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.example.csread.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.csread.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * One field per clickable view, kept so that unbind can remove its listener.
   */
  private View viewNightorlight;

  private View viewFeedBack;

  private View viewAboutWe;

  private View viewNightStyle;

  private View viewPrivacyPolicy;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One local is reused for each view as it is looked up.
    View view;
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    // img_nightorlight is both a bound field and a click target, so it is found once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.img_nightorlight, "field 'img_nightorlight' and method 'onClick'");
    // castView throws if the view is not an ImageView.
    target.img_nightorlight = Utils.castView(view, R.id.img_nightorlight, "field 'img_nightorlight'", ImageView.class);
    viewNightorlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views get only a listener and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_feedBack, "method 'onClick'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutwe, "method 'onClick'");
    viewAboutWe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nightStyle, "method 'onClick'");
    viewNightStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacyPolicy, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.in_tvTitle = null;
    target.img_nightorlight = null;

    // Detaching each listener drops its captured reference to the fragment.
    viewNightorlight.setOnClickListener(null);
    viewNightorlight = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewAboutWe.setOnClickListener(null);
    viewAboutWe = null;
    viewNightStyle.setOnClickListener(null);
    viewNightStyle = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
