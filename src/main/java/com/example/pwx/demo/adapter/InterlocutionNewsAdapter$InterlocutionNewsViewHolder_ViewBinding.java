/*
 * Connects the news holder's single container field to the view with id ll_news in the source
 * view, and nulls it again on unbind; a missing or mistyped view makes the lookup throw.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionNewsAdapter$InterlocutionNewsViewHolder_ViewBinding implements Unbinder {
  private InterlocutionNewsAdapter.InterlocutionNewsViewHolder target;

  @UiThread
  public InterlocutionNewsAdapter$InterlocutionNewsViewHolder_ViewBinding(
      InterlocutionNewsAdapter.InterlocutionNewsViewHolder target, View source) {
    this.target = target;

    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionNewsAdapter.InterlocutionNewsViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNews = null;
  }
}
