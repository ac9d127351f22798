package com.example.pwx.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Typed access to the sixteen views of R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBusinessVersion;

  @NonNull
  public final RelativeLayout rlAboat;

  @NonNull
  public final RelativeLayout rlWakeup;

  @NonNull
  public final Spinner spinBusinessVersion;

  @NonNull
  public final SwitchCompat swAccessibilitySetting;

  @NonNull
  public final SwitchCompat swDevOrRelease;

  @NonNull
  public final SwitchCompat switchWakeup;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherDec;

  @NonNull
  public final TextView tvOtherMan;

  @NonNull
  public final TextView tvTitleBack;

  @NonNull
  public final TextView tvWakeup;

  @NonNull
  public final TextView tvWakeupDec;

  @NonNull
  public final TextView tvWakeupMan;

  @NonNull
  public final View vOtherLine;

  @NonNull
  public final View vWakeupLine;

  /**
   * Each argument is assigned to the field of the same name. Several share a type (three
   * RelativeLayout, three SwitchCompat, seven TextView, two View), so swapping two arguments of
   * one type still compiles but wires the wrong view.
   */
  protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout layoutBusinessVersion, RelativeLayout rlAboat,
      RelativeLayout rlWakeup, Spinner spinBusinessVersion, SwitchCompat swAccessibilitySetting,
      SwitchCompat swDevOrRelease, SwitchCompat switchWakeup, TextView tvOther,
      TextView tvOtherDec, TextView tvOtherMan, TextView tvTitleBack, TextView tvWakeup,
      TextView tvWakeupDec, TextView tvWakeupMan, View vOtherLine, View vWakeupLine) {
    super(bindingComponent, root, localFieldCount);
    this.layoutBusinessVersion = layoutBusinessVersion;
    this.rlAboat = rlAboat;
    this.rlWakeup = rlWakeup;
    this.spinBusinessVersion = spinBusinessVersion;
    this.swAccessibilitySetting = swAccessibilitySetting;
    this.swDevOrRelease = swDevOrRelease;
    this.switchWakeup = switchWakeup;
    this.tvOther = tvOther;
    this.tvOtherDec = tvOtherDec;
    this.tvOtherMan = tvOtherMan;
    this.tvTitleBack = tvTitleBack;
    this.tvWakeup = tvWakeup;
    this.tvWakeupDec = tvWakeupDec;
    this.tvWakeupMan = tvWakeupMan;
    this.vOtherLine = vOtherLine;
    this.vWakeupLine = vWakeupLine;
  }
}
