/*
 * Binds a list of AnswerBean entries into weather cards in a RecyclerView. Each entry's weather
 * object supplies the weekday text, two further texts, a high/low temperature line and an icon
 * picked from its type string. Binding happens only in onBindViewHolder, which reads the weather
 * object afresh for each field, and entries without one are skipped. The list is kept by reference
 * and its size is the item count.
 */
package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;

import java.util.List;

public class InterlocutionWeatherAdapter extends RecyclerView.Adapter<InterlocutionWeatherAdapter.InterlocutionWeatherViewHolder> {
    private Context context;
    List<AnswerBean> answerBeans;

    public InterlocutionWeatherAdapter(Context context, List<AnswerBean> answerBeans) {
        this.context = context;
        this.answerBeans = answerBeans;
    }

    @NonNull
    @Override
    public InterlocutionWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the card take the RecyclerView's
        // layout params while the RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyl_entitylist_weather,parent,false);
        return new InterlocutionWeatherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionWeatherViewHolder interlocutionWeatherViewHolder, int position) {
        interlocutionWeatherViewHolder.tvWeatherTime.setTag(position);
        // A null entry here, or a null weather object in the next check, leaves the holder
        // untouched, so a recycled card keeps the previous card's texts and icon.
        if (answerBeans.size() > 0 && answerBeans.get(position) != null){
            if (position == (int) interlocutionWeatherViewHolder.tvWeatherTime.getTag() && answerBeans.get(position).getWeather() != null) {
                interlocutionWeatherViewHolder.tvWeatherTime.setText(answerBeans.get(position).getWeather().getWeek());
                // Concatenating with an empty string shows a null getFx or getFl value as the text
                // "null" instead of throwing.
                interlocutionWeatherViewHolder.tvCloud.setText("" + answerBeans.get(position).getWeather().getFx());
                interlocutionWeatherViewHolder.tvCloudFl.setText("" + answerBeans.get(position).getWeather().getFl());
                // The range line is written only when both ends exist; otherwise the view keeps
                // what it showed before, which on a recycled card is another entry's range.
                if (answerBeans.get(position).getWeather().getHigh() != null && answerBeans.get(position).getWeather().getLow() != null){
                    // replace strips every ".0", not only a trailing one: "25.0" and "18.0" give
                    // "25/18", but "10.05" would become "105".
                    interlocutionWeatherViewHolder.tvWeatherData.setText(answerBeans.get(position).getWeather().getHigh().replace(".0", "") + "/" + answerBeans.get(position).getWeather().getLow().replace(".0", ""));
                }
                // type is used without a null check, so a weather object with a null type throws
                // in the first equals call below.
                String type = answerBeans.get(position).getWeather().getType();
                // equals matches a single condition, and contains("转…") matches a change ending in
                // that condition. The first matching branch wins, so "小雨转大雨" gets the heavy-rain
                // icon. Reordering branches changes which icon mixed types get. Any other type
                // shows no icon.
                if (type.equals("阴") || type.contains("转阴")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_shade);
                }else if (type.equals("晴") || type.contains("转晴")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_sunny);
                }else if (type.equals("大雪") || type.contains("转大雪")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_heavy_snow);
                }else if (type.equals("小雪") || type.contains("转小雪")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_light_snow);
                }else if (type.equals("中雪") || type.contains("转中雪")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_moderate_snow);
                }else if (type.equals("大雨") || type.contains("转大雨")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_heavy_rain);
                }else if (type.equals("中雨") || type.contains("转中雨")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_moderate_rain);
                }else if (type.equals("小雨") || type.contains("转小雨")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_light_rain);
                }else if (type.equals("阵雨") || type.contains("转阵雨")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_shower);
                }else if (type.equals("雷阵雨") || type.contains("转雷阵雨")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_thunber_shower);
                }else if (type.equals("台风") || type.contains("转台风")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_typhoon);
                }else if (type.equals("多云") || type.contains("转多云")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_cloudy);
                }else if (type.equals("沙尘暴") || type.contains("转沙尘暴")) {
                    interlocutionWeatherViewHolder.imageWeather.setImageResource(R.mipmap.icon_sand_storm);
                } else {
                    // Clearing the image is needed because holders are recycled; without it an
                    // unmatched type would keep the icon from an earlier card.
                    interlocutionWeatherViewHolder.imageWeather.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Positions passed to onBindViewHolder stay within the list only as long as the list isn't
        // changed without notifying the adapter.
        return answerBeans.size();
    }

    /**
     * Holds the five views of one card, looked up once by ButterKnife when the holder is built and
     * reused for every later bind.
     */
    class InterlocutionWeatherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_weather_time)
        TextView tvWeatherTime;
        @BindView(R.id.tv_weather_data)
        TextView tvWeatherData;
        @BindView(R.id.tv_cloud)
        TextView tvCloud;
        @BindView(R.id.tv_cloud_fl)
        TextView tvCloudFl;
        @BindView(R.id.image_weather)
        ImageView imageWeather;
        public InterlocutionWeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
