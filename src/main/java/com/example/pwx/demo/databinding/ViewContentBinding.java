/*
 * Provides a typed handle on the content area of the main screen: three LinearLayout containers,
 * three RecyclerViews and a tips TextView, all exposed as final fields. Static factories inflate
 * R.layout.view_content or bind an existing view of it through DataBindingUtil, and the overloads
 * without a component fall back to DataBindingUtil's default component. ActivityMainBindingImpl
 * holds one as its content child, observes it as local field 0, and passes invalidation,
 * pending-binding checks and lifecycle owners on to it.
 */
package com.example.pwx.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pwx.demo.R;

public abstract class ViewContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final RecyclerView recycleExample;

  @NonNull
  public final RecyclerView recyclerConversation;

  @NonNull
  public final RecyclerView recyclerGuide;

  @NonNull
  public final TextView tips;

  protected ViewContentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout exampleLayout, LinearLayout guideLayout,
      LinearLayout llMainContent, RecyclerView recycleExample,
      RecyclerView recyclerConversation, RecyclerView recyclerGuide, TextView tips) {
    // The count goes to ViewDataBinding unchanged. The seven views are stored in the order the
    // subclass passes them, so that order must match the parameter list.
    super(bindingComponent, root, localFieldCount);
    this.exampleLayout = exampleLayout;
    this.guideLayout = guideLayout;
    this.llMainContent = llMainContent;
    this.recycleExample = recycleExample;
    this.recyclerConversation = recyclerConversation;
    this.recyclerGuide = recyclerGuide;
    this.tips = tips;
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload, keeping a single
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ViewContentBinding)DataBindingUtil.<ViewContentBinding>inflate(inflater, R.layout.view_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller decides where the content
    // tree goes.
    return (ViewContentBinding)DataBindingUtil.<ViewContentBinding>inflate(inflater, R.layout.view_content, null, false, component);
  }

  public static ViewContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that already exists. The cast expects that view to come from view_content.
    return (ViewContentBinding)bind(component, view, R.layout.view_content);
  }
}
