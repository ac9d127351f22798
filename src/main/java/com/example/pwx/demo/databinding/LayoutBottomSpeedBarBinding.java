/*
 * Provides a typed handle on the bottom speech-bar layout. It exposes that layout's five
 * id-bearing views as final fields and offers static factories that inflate or bind the layout
 * through DataBindingUtil. The overloads without a DataBindingComponent fill in DataBindingUtil's
 * default component and delegate, so every path ends in one of two library calls keyed by
 * R.layout.layout_bottom_speed_bar. The class is abstract: a concrete subclass supplies the views
 * found in the inflated tree, and ActivityMainBindingImpl holds one as its bottom-bar child.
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
import android.widget.AutoCompleteTextView;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;

import com.example.pwx.demo.R;
import com.example.pwx.demo.widget.PressEventButton;

public abstract class LayoutBottomSpeedBarBinding extends ViewDataBinding {
  @NonNull
  public final PressEventButton btnSpeech;

  @NonNull
  public final AutoCompleteTextView etInput;

  @NonNull
  public final LinearLayout speechBarLayout;

  @NonNull
  public final ImageSwitcher speechRightHelp;

  @NonNull
  public final ImageSwitcher voiceOrKeyboard;

  protected LayoutBottomSpeedBarBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, PressEventButton btnSpeech, AutoCompleteTextView etInput,
      LinearLayout speechBarLayout, ImageSwitcher speechRightHelp,
      ImageSwitcher voiceOrKeyboard) {
    // localFieldCount goes straight to ViewDataBinding, which uses it for observed-field tracking.
    // The view arguments are stored exactly as given.
    super(bindingComponent, root, localFieldCount);
    this.btnSpeech = btnSpeech;
    this.etInput = etInput;
    this.speechBarLayout = speechBarLayout;
    this.speechRightHelp = speechRightHelp;
    this.voiceOrKeyboard = voiceOrKeyboard;
  }

  @NonNull
  public static LayoutBottomSpeedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomSpeedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (LayoutBottomSpeedBarBinding)DataBindingUtil.<LayoutBottomSpeedBarBinding>inflate(inflater, R.layout.layout_bottom_speed_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomSpeedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomSpeedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent. The XML root's layout params are therefore not resolved against
    // any container, and the view is not attached.
    return (LayoutBottomSpeedBarBinding)DataBindingUtil.<LayoutBottomSpeedBarBinding>inflate(inflater, R.layout.layout_bottom_speed_bar, null, false, component);
  }

  public static LayoutBottomSpeedBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBottomSpeedBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view. The cast expects the view to come from
    // layout_bottom_speed_bar.
    return (LayoutBottomSpeedBarBinding)bind(component, view, R.layout.layout_bottom_speed_bar);
  }
}
