/*
 * Connects the poetry holder's title, content and author text fields to the views with matching
 * ids in the source view, and nulls them on unbind. The constructor stores the holder so unbind
 * can clear the same three fields; once they are cleared, another unbind throws
 * IllegalStateException.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionPoetryAdapter$InterlocutionPoetryViewHolder_ViewBinding implements Unbinder {
  private InterlocutionPoetryAdapter.InterlocutionPoetryViewHolder target;

  @UiThread
  public InterlocutionPoetryAdapter$InterlocutionPoetryViewHolder_ViewBinding(
      InterlocutionPoetryAdapter.InterlocutionPoetryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source view or the view found
    // is not a TextView.
    target.tvPoetryTitle = Utils.findRequiredViewAsType(source, R.id.tv_poetry_title, "field 'tvPoetryTitle'", TextView.class);
    target.tvPoetryContent = Utils.findRequiredViewAsType(source, R.id.tv_poetry_content, "field 'tvPoetryContent'", TextView.class);
    target.tvPoetryAuthor = Utils.findRequiredViewAsType(source, R.id.tv_poetry_author, "field 'tvPoetryAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionPoetryAdapter.InterlocutionPoetryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoetryTitle = null;
    target.tvPoetryContent = null;
    target.tvPoetryAuthor = null;
  }
}
