/*
 * Fills the weather card holder's four text fields and one image field from its item view by
 * resource id, so the adapter can bind straight into them, and clears all five again on unbind.
 * unbind may run once per binding.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionWeatherAdapter$InterlocutionWeatherViewHolder_ViewBinding implements Unbinder {
  private InterlocutionWeatherAdapter.InterlocutionWeatherViewHolder target;

  @UiThread
  public InterlocutionWeatherAdapter$InterlocutionWeatherViewHolder_ViewBinding(
      InterlocutionWeatherAdapter.InterlocutionWeatherViewHolder target, View source) {
    this.target = target;

    target.tvWeatherTime = Utils.findRequiredViewAsType(source, R.id.tv_weather_time, "field 'tvWeatherTime'", TextView.class);
    target.tvWeatherData = Utils.findRequiredViewAsType(source, R.id.tv_weather_data, "field 'tvWeatherData'", TextView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'tvCloud'", TextView.class);
    target.tvCloudFl = Utils.findRequiredViewAsType(source, R.id.tv_cloud_fl, "field 'tvCloudFl'", TextView.class);
    // An id missing from the layout, or a view of the wrong type, makes the lookup fail here, so
    // the layout and this field list must change together.
    target.imageWeather = Utils.findRequiredViewAsType(source, R.id.image_weather, "field 'imageWeather'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionWeatherAdapter.InterlocutionWeatherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws above instead of nulling
    // fields twice.
    this.target = null;

    target.tvWeatherTime = null;
    target.tvWeatherData = null;
    target.tvCloud = null;
    target.tvCloudFl = null;
    target.imageWeather = null;
  }
}
