/*
 * Provides a typed handle on the shared title-bar layout, exposing its header container, centre
 * and left texts and right image as final fields. The static inflate and bind factories go through
 * DataBindingUtil with R.layout.layout_common_title, and the overloads without a component supply
 * the default DataBindingComponent. ActivityMainBindingImpl holds one of these as its title child
 * and passes invalidation, pending-binding checks and lifecycle owners on to it.
 */
package com.example.pwx.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.pwx.demo.R;

public abstract class LayoutCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleLeftTxt;

  @NonNull
  public final ImageView titleRightImg;

  protected LayoutCommonTitleBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout headerLayout, TextView titleCenter,
      TextView titleLeftTxt, ImageView titleRightImg) {
    // localFieldCount is handed to ViewDataBinding unchanged. The four views are kept as the
    // subclass found them.
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = headerLayout;
    this.titleCenter = titleCenter;
    this.titleLeftTxt = titleLeftTxt;
    this.titleRightImg = titleRightImg;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this overload and the four-argument
    // one inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (LayoutCommonTitleBinding)DataBindingUtil.<LayoutCommonTitleBinding>inflate(inflater, R.layout.layout_common_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned tree is detached and the caller must add it
    // to a container.
    return (LayoutCommonTitleBinding)DataBindingUtil.<LayoutCommonTitleBinding>inflate(inflater, R.layout.layout_common_title, null, false, component);
  }

  public static LayoutCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that was inflated elsewhere. The cast expects that view to come from
    // layout_common_title.
    return (LayoutCommonTitleBinding)bind(component, view, R.layout.layout_common_title);
  }
}
