/*
 * Fills the word-cell view holder's text field and divider field from its item view by resource
 * id, and clears both again on unbind. The constructor fails if either id is missing from the
 * layout or the text view has the wrong type.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionTermsAdapter$InterlocutionTermsViewHolder_ViewBinding implements Unbinder {
  private InterlocutionTermsAdapter.InterlocutionTermsViewHolder target;

  @UiThread
  public InterlocutionTermsAdapter$InterlocutionTermsViewHolder_ViewBinding(
      InterlocutionTermsAdapter.InterlocutionTermsViewHolder target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line_word, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionTermsAdapter.InterlocutionTermsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the exception above instead of
    // running again.
    this.target = null;

    target.tvWord = null;
    target.vLine = null;
  }
}
