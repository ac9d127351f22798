package com.example.pwx.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.pwx.demo.R;

/**
 * Typed access to R.layout.activity_main. The three fields are bindings of the layouts it
 * includes, not plain views.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomSpeedBarBinding include;

  @NonNull
  public final LayoutCommonTitleBinding titleLayout;

  @NonNull
  public final ViewContentBinding viewContent;

  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LayoutBottomSpeedBarBinding include,
      LayoutCommonTitleBinding titleLayout, ViewContentBinding viewContent) {
    super(bindingComponent, root, localFieldCount);
    this.include = include;
    this.titleLayout = titleLayout;
    this.viewContent = viewContent;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root supplies the parent for inflation. When attachToRoot is true, the inflated views are
    // also added to it.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated activity_main layout for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
