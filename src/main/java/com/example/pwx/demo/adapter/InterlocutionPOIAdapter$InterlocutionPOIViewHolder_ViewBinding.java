/*
 * Connects the POI row holder's six view fields, from the picture to the clickable container, to
 * the views with matching ids in the source view, and nulls them all on unbind. The stored holder
 * doubles as the cleared flag: unbind reads it, throws when it is already null, then nulls it
 * before clearing the fields.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionPOIAdapter$InterlocutionPOIViewHolder_ViewBinding implements Unbinder {
  private InterlocutionPOIAdapter.InterlocutionPOIViewHolder target;

  @UiThread
  public InterlocutionPOIAdapter$InterlocutionPOIViewHolder_ViewBinding(
      InterlocutionPOIAdapter.InterlocutionPOIViewHolder target, View source) {
    this.target = target;

    // The field imgName is bound to the view with id img_poi; the field and id names differ.
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_poi, "field 'imgName'", ImageView.class);
    target.tvEntityTitle = Utils.findRequiredViewAsType(source, R.id.tv_entity_title, "field 'tvEntityTitle'", TextView.class);
    target.tvGeographicalPosition = Utils.findRequiredViewAsType(source, R.id.tv_geographical_position, "field 'tvGeographicalPosition'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    // Each lookup also checks the view's class, so a view that is not a RatingBar makes this
    // throw.
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionPOIAdapter.InterlocutionPOIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgName = null;
    target.tvEntityTitle = null;
    target.tvGeographicalPosition = null;
    target.tvCuisine = null;
    target.rbStar = null;
    target.llEntity = null;
  }
}
