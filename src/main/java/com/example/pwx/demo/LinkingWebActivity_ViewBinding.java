package com.example.pwx.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.secure.android.common.webview.SafeWebView;

/**
 * Fills the activity's web view and title from its layout by id and sends back-button clicks to
 * onViewClicked; unbind clears them again.
 */
public class LinkingWebActivity_ViewBinding implements Unbinder {
  private LinkingWebActivity target;

  /**
   * Keeps the back view, so unbind can remove its listener.
   */
  private View view2131230900;

  @UiThread
  public LinkingWebActivity_ViewBinding(LinkingWebActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkingWebActivity_ViewBinding(final LinkingWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view or it has another type; the message names the field.
    target.linkWeb = Utils.findRequiredViewAsType(source, R.id.link_web, "field 'linkWeb'", SafeWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131230900 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkingWebActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkWeb = null;
    target.tvTitle = null;

    // Removing the listener drops its captured reference to the activity.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
