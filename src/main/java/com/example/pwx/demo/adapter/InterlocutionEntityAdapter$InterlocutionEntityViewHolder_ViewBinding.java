/*
 * Copies the seven row views of an InterlocutionEntityAdapter holder into its fields and clears
 * them again. The constructor resolves each id under the source view and checks the widget type
 * for all but vLine. unbind nulls the stored target and then every field, so it can succeed only
 * once per binding.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionEntityAdapter$InterlocutionEntityViewHolder_ViewBinding implements Unbinder {
  private InterlocutionEntityAdapter.InterlocutionEntityViewHolder target;

  @UiThread
  public InterlocutionEntityAdapter$InterlocutionEntityViewHolder_ViewBinding(InterlocutionEntityAdapter.InterlocutionEntityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the inflated layout or has another
    // widget type. The quoted text names the field in that error.
    target.imgEntity = Utils.findRequiredViewAsType(source, R.id.img_entity, "field 'imgEntity'", ImageView.class);
    target.tvEntityDec = Utils.findRequiredViewAsType(source, R.id.tv_entity_dec, "field 'tvEntityDec'", TextView.class);
    target.tvEntityTitle = Utils.findRequiredViewAsType(source, R.id.tv_entity_title, "field 'tvEntityTitle'", TextView.class);
    target.tvEntityDirector = Utils.findRequiredViewAsType(source, R.id.tv_entity_director, "field 'tvEntityDirector'", TextView.class);
    target.tvEntityRelateDate = Utils.findRequiredViewAsType(source, R.id.tv_entity_relate_date, "field 'tvEntityRelateDate'", TextView.class);
    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    // vLine is a plain View, so only its presence is checked.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionEntityAdapter.InterlocutionEntityViewHolder target = this.target;
    // A second unbind call ends here, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEntity = null;
    target.tvEntityDec = null;
    target.tvEntityTitle = null;
    target.tvEntityDirector = null;
    target.tvEntityRelateDate = null;
    target.llEntity = null;
    target.vLine = null;
  }
}
