/*
 * Copies the eleven row views of an InterlocutionGoodsAdapter holder into its fields and clears
 * them on unbind. The constructor resolves each id under the inflated row, requires all of them
 * and checks the widget type for all but vLine, so the goods row layout must define every id.
 * unbind takes the target once, nulls it and then every field, and a second call throws.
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

public class InterlocutionGoodsAdapter$InterlocutionGoodsViewHolder_ViewBinding implements Unbinder {
  private InterlocutionGoodsAdapter.InterlocutionGoodsViewHolder target;

  @UiThread
  public InterlocutionGoodsAdapter$InterlocutionGoodsViewHolder_ViewBinding(InterlocutionGoodsAdapter.InterlocutionGoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or belongs to another widget type, so a
    // layout mismatch shows up when the holder is created rather than at bind time.
    target.imgEntity = Utils.findRequiredViewAsType(source, R.id.img_entity, "field 'imgEntity'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvBeforeCamora = Utils.findRequiredViewAsType(source, R.id.tv_beforeCamora, "field 'tvBeforeCamora'", TextView.class);
    target.tvBackCamora = Utils.findRequiredViewAsType(source, R.id.tv_backCamora, "field 'tvBackCamora'", TextView.class);
    target.tvScreenRecolution = Utils.findRequiredViewAsType(source, R.id.tv_screen_recolution, "field 'tvScreenRecolution'", TextView.class);
    target.tvScreenSize = Utils.findRequiredViewAsType(source, R.id.tv_screen_size, "field 'tvScreenSize'", TextView.class);
    target.tvCpu = Utils.findRequiredViewAsType(source, R.id.tv_cpu, "field 'tvCpu'", TextView.class);
    target.tvBaletery = Utils.findRequiredViewAsType(source, R.id.tv_baletery, "field 'tvBaletery'", TextView.class);
    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
    // vLine is a plain View, so only its presence is checked.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionGoodsAdapter.InterlocutionGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so this binding no longer holds the holder.
    this.target = null;

    target.imgEntity = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvBeforeCamora = null;
    target.tvBackCamora = null;
    target.tvScreenRecolution = null;
    target.tvScreenSize = null;
    target.tvCpu = null;
    target.tvBaletery = null;
    target.llEntity = null;
    target.vLine = null;
  }
}
