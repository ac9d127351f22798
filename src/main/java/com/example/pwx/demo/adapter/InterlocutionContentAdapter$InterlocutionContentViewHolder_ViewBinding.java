package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

/**
 * Copies ll_query_content from the row into the holder, and clears it again on unbind.
 */
public class InterlocutionContentAdapter$InterlocutionContentViewHolder_ViewBinding implements Unbinder {
  private InterlocutionContentAdapter.InterlocutionContentViewHolder target;

  @UiThread
  public InterlocutionContentAdapter$InterlocutionContentViewHolder_ViewBinding(
      InterlocutionContentAdapter.InterlocutionContentViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks ll_query_content or it is not a LinearLayout; the message names the
    // field.
    target.llQueryContent = Utils.findRequiredViewAsType(source, R.id.ll_query_content, "field 'llQueryContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionContentAdapter.InterlocutionContentViewHolder target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQueryContent = null;
  }
}
