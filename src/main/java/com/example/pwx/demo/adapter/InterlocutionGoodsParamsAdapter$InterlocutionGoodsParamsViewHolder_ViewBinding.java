/*
 * Copies the single text view of an InterlocutionGoodsParamsAdapter holder into tvParam1 and nulls
 * it on unbind. The lookup fails at once if the layout lacks tv_param1 or it is not a TextView.
 * unbind drops the target first, so a second call throws.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionGoodsParamsAdapter$InterlocutionGoodsParamsViewHolder_ViewBinding implements Unbinder {
  private InterlocutionGoodsParamsAdapter.InterlocutionGoodsParamsViewHolder target;

  @UiThread
  public InterlocutionGoodsParamsAdapter$InterlocutionGoodsParamsViewHolder_ViewBinding(InterlocutionGoodsParamsAdapter.InterlocutionGoodsParamsViewHolder target,
      View source) {
    this.target = target;

    target.tvParam1 = Utils.findRequiredViewAsType(source, R.id.tv_param1, "field 'tvParam1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionGoodsParamsAdapter.InterlocutionGoodsParamsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParam1 = null;
  }
}
