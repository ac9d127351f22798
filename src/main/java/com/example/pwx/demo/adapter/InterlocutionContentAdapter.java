/*
 * Renders a chat history of question and answer records as cards in a RecyclerView, one card per
 * BaseResponse. onBindViewHolder clears the row container, then picks a card builder from the
 * record's type, answer type and srcid. The show* helpers inflate layouts into that container and
 * fill them from the first answer or the answer list. Shared helpers then add the source line, the
 * error report popup and the recommendation strip. Card clicks open answer links in
 * LinkingWebActivity and send analytics, and some cards write changes back to the database through
 * the DAO session.
 */
package com.example.pwx.demo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.pwx.demo.IntelligentSpeechManager;
import com.example.pwx.demo.LinkingWebActivity;
import com.example.pwx.demo.R;
import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.TaskExecution;
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.CalenderBean;
import com.example.pwx.demo.bean.RecommendBean;
import com.example.pwx.demo.bean.StockBean;
import com.example.pwx.demo.bean.YinyiBean;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.CommonUtil;
import com.example.pwx.demo.utl.HiAnalyticsUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.utl.TextUtil;
import com.example.pwx.demo.utl.ViewUtil;
import com.example.pwx.demo.widget.MyTextView;
import com.example.pwx.demo.widget.ViewPagerPoint;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @explain 对话内容适配器
 */

public class InterlocutionContentAdapter extends RecyclerView.Adapter<InterlocutionContentAdapter.InterlocutionContentViewHolder> {
    /**
     * Used for inflating, resources and Glide, and cast to Activity when a link is opened, so link
     * clicks need an Activity here.
     */
    Context context;
    /**
     * Backing list owned by the adapter. refreshData replaces its entries and addItem appends to
     * it. Positions in it are the positions the click handlers capture.
     */
    List<BaseResponse> contents = new ArrayList<>();
    /**
     * Callback for the edit icon on type 3 question cards; it may be null, in which case the icon
     * does nothing.
     */
    private Update update;

    /**
     * Stores the context and the edit callback. The list starts empty until refreshData or addItem
     * fills it.
     */
    public InterlocutionContentAdapter(Context context, Update update) {
        this.context = context;
        this.update = update;
    }

    /**
     * Lets the host put a past question back into its input when the user taps the edit icon on a
     * question card.
     */
    public interface Update {
        void editInput(String input);
    }

    /**
     * Clears the list and copies in the given entries, then redraws every row. A null argument
     * leaves the list empty rather than failing.
     */
    public void refreshData(List<BaseResponse> refreshContents) {
        contents.clear();
        if (refreshContents != null) {
            contents.addAll(refreshContents);
        }
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same outer layout. The card content is built later in onBindViewHolder,
     * so viewType is ignored.
     */
    @NonNull
    @Override
    public InterlocutionContentAdapter.InterlocutionContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterlocutionContentViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_interlocution_content, parent, false));
    }

    /**
     * Builds the card for one record on each bind. Type 1 is a plain question card. Type 3 is a
     * question card with an edit icon. Any other type is an answer card chosen by answer type,
     * with source, error report and recommendations added afterwards. Every card is inflated with
     * llQueryContent as its root. LayoutInflater then attaches it and returns that root, so each
     * later findViewById searches the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull final InterlocutionContentViewHolder interlocutionContentViewHolder, final int position) {
        // Any exception while building the card is caught and logged below, which can leave a row
        // partly filled instead of crashing the list.
        try {
            final BaseResponse result = contents.get(position);
            // Click handlers compare the position they captured with this tag, so taps on a holder
            // that has since been rebound to another row are ignored.
            interlocutionContentViewHolder.llQueryContent.setTag(position);
            // Recycled holders still hold the previous card. Without this step the old views stay
            // on screen and findViewById could hit their ids first.
            interlocutionContentViewHolder.llQueryContent.removeAllViews();
            View view = null;
            // A record without content shows an empty row, because the container has already been
            // cleared.
            if (result == null || contents.get(position).getContent() == null) {
                return;
            } else {
                List<AnswerBean> answerBeanList = new ArrayList<>();
                //根据返回类型展示对应卡片
                if (result.getType() == 1) {
                    // Type 1 shows the user's own question with surrounding spaces trimmed and no
                    // edit icon.
                    view = LayoutInflater.from(context)
                            .inflate(R.layout.view_ask_card_style, interlocutionContentViewHolder.llQueryContent);
                    TextView tvQuestionMsg = view.findViewById(R.id.question_msg);
                    tvQuestionMsg.setText(contents.get(position).getContent().trim());
                    LogUtil.i("TAGG", System.currentTimeMillis() + "--");

                } else if (result.getType() == 3) {
                    // Type 3 is a question that may still be edited. The icon passes the untrimmed
                    // content to the Update callback.
                    view = LayoutInflater.from(context).inflate(R.layout.view_ask_card_style, interlocutionContentViewHolder.llQueryContent);
                    TextView tvQuestionMsg = view.findViewById(R.id.question_msg);
                    tvQuestionMsg.setText(contents.get(position).getContent().trim());
                    ImageView imageEdit = view.findViewById(R.id.image_edit);
                    imageEdit.setVisibility(View.VISIBLE);
                    imageEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (update != null) {
                                //设置编辑状态
                                update.editInput(contents.get(position).getContent());
                            }
                        }
                    });
                    //更新为非编辑状态
                    result.setType(1);
                    // Persisting type 1 means the edit icon appears only on the first bind. A
                    // later rebind or reload shows this question as type 1.
                    SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().update(result);
                    LogUtil.i("TAGG", System.currentTimeMillis() + "--");

                } else {
                    // A structured card needs a success code, an answer type, at least one answer
                    // and a srcid. Anything else falls back to the plain text card below, which
                    // shows content.
                    if (result.getRet() == BaseResponse.SUCCESS_CODE && result.getAnswertype() != null && result.getAnswer() != null && result.getAnswer().size() > 0 && result.getAnswertype() != null &&
                            result.getSrcid() != null) {
                        //根据答案类型展示对应样式
                        String answerType = result.getAnswertype();
                        // Answer types other than the five listed leave view null, so the source,
                        // error report and recommendations below are skipped for them.
                        if (answerType.equals("GuideList")) {
                            //引导列表
                            view = showGuidListView(interlocutionContentViewHolder, result);

                        } else if (answerType.equals("text")) {
                            //文本
                            view = showTextAnswer(interlocutionContentViewHolder, position, result);

                        } else if (answerType.equals("entity") && result.getAnswer().size() > 0) {
                            view = showEntityAnswter(interlocutionContentViewHolder, position, result, view);

                        } else if (answerType.equals("answer")) {
                            view = showAnswerAnswer(interlocutionContentViewHolder, position, result, view);

                        } else if (answerType.equals("entitylist") || answerType.equals("answerlist")) {
                            view = showList(interlocutionContentViewHolder, result, view);
                        }
                        //来源
                        if (result.getSource() != null) {
                            // Only cards whose layout has an rl_source block show it.
                            // showSourceView checks for that block itself.
                            if (view != null) {
                                showSourceView(interlocutionContentViewHolder, position, result, view);
                            }

                        }

                    } else {
                        // The fallback card prints the raw content. The "" + prefix turns a null
                        // content into the text "null" rather than failing.
                        view = LayoutInflater.from(context)
                                .inflate(R.layout.view_text_title_card_style, interlocutionContentViewHolder.llQueryContent);
                        TextView tvAnswerMsg = view.findViewById(R.id.tv_answer_msg);
                        tvAnswerMsg.setText("" + result.getContent());

                    }
                    //错误反馈

                    if (view != null) {
                        // Added after the card is built because it looks up the report icon inside
                        // that card. Layouts without the icon are skipped.
                        reportResult(interlocutionContentViewHolder, position, result, view);
                    }
                    //相关推荐
                    if (result.getRecommend() != null && result.getRecommend().size() > 0) {
                        if (view != null) {
                            // Recommendations go into the ll_recommend block of the card if it has
                            // one. Cards without that block ignore them.
                            recommendContent(view, result);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Printed and logged; the row keeps whatever was inflated before the failure.
            e.printStackTrace();
            LogUtil.e("TAG",e.getMessage() );
        }

    }


    /**
     * Handles the entitylist and answerlist types. Null answers are dropped first. Weather answers
     * get a one-day or multi-day card. Exactly two goods answers whose first item is marked
     * compare get a side-by-side card. Any other list goes to showListAnswer. If there are no
     * answers, the passed view is returned unchanged.
     */
    private View showList(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, BaseResponse result, View view) {
        if (result.getAnswer() != null && result.getAnswer().size() > 0) {
            List<AnswerBean> answerBeanList = new ArrayList<>();
            for (AnswerBean answerBean : result.getAnswer()) {
                if (answerBean != null) {
                    answerBeanList.add(answerBean);
                }
            }
            // Weather is recognised by srcid alone. A single weather answer uses the one-day card.
            // Otherwise the multi-day card is used, and it still reads its header from the first
            // answer's weather.
            if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_weacher))) {
                if (answerBeanList.size() == 1 && answerBeanList.get(0).getWeather() != null) {
                    view = showOneDayWeather(interlocutionContentViewHolder, answerBeanList);

                } else {
                    view = showMoreWeather(interlocutionContentViewHolder, answerBeanList);
                }

            } else {
                // The compare card reads goods data from both entries, so it is chosen only with
                // exactly two answers and a first item whose show value is "compare".
                if (answerBeanList.get(0).getGoodsBean() != null && answerBeanList.size() == 2 && answerBeanList.get(0).getGoodsBean().getShow() != null && answerBeanList.get(0).getGoodsBean().getShow().equals("compare")) {
                    view = showCompareView(interlocutionContentViewHolder, result, answerBeanList);

                } else {
                    view = showListAnswer(interlocutionContentViewHolder, result, view, answerBeanList);

                }
            }
        }
        return view;
    }

    /**
     * Shows two goods side by side. Images come from the unfiltered answer list, while names and
     * parameters come from the filtered list. Each parameter becomes a row of three grid cells:
     * the first item's value, the label, and the second item's value.
     */
    @NonNull
        //展示商品信息
    private View showCompareView(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, BaseResponse result, List<AnswerBean> answerBeanList) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.view_goods_campare_card_style, interlocutionContentViewHolder.llQueryContent);
        ImageView imageGoods1 = view.findViewById(R.id.imag_goods1);
        ImageView imageGoods2 = view.findViewById(R.id.imag_goods2);
        TextView tvName1 = view.findViewById(R.id.tv_name1);
        TextView tvName2 = view.findViewById(R.id.tv_name2);
        Glide.with(context).load(result.getAnswer().get(0).getImg()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(imageGoods1);
        Glide.with(context).load(result.getAnswer().get(1).getImg()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(imageGoods2);
        tvName1.setText(answerBeanList.get(0).getGoodsBean().getBrief_name());
        tvName2.setText(answerBeanList.get(1).getGoodsBean().getBrief_name());
        // Values pass through nullToEmpty so a missing field gives an empty cell and no shift of
        // the three-column rows. Ten rows give thirty entries.
        List<String> list = new ArrayList<>();
        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getPrice()));
        list.add("定价");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getPrice()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getScreenSize()));
        list.add("屏幕尺寸");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getScreenSize()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getScreenResolution()));
        list.add("分辨率");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getScreenResolution()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getRunningMemory()));
        list.add("运行内存");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getRunningMemory()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getFrameBody()));
        list.add("机身容量");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getFrameBody()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getBeforCamera()));
        list.add("前摄像头");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getBeforCamera()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getBackCamera()));
        list.add("后摄像头");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getBackCamera()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getCPU()));
        list.add("CPU");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getCPU()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getSystem()));
        list.add("系统");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getSystem()));

        list.add(TextUtil.nullToEmpty(answerBeanList.get(0).getGoodsBean().getBatteryCapacity()));
        list.add("电池容量");
        list.add(TextUtil.nullToEmpty(answerBeanList.get(1).getGoodsBean().getBatteryCapacity()));

        RecyclerView recyclerView = view.findViewById(R.id.recycle_goods_params);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        InterlocutionGoodsParamsAdapter interlocutionGoodsParamsAdapter = new InterlocutionGoodsParamsAdapter(context, list);
        // With thirty entries this exceeds twelve, so the grid height is capped at a sixth of the
        // adjusted screen height.
        if (list.size() > 12) {
            // dip2px of -10 is negative, so subtracting it adds that many pixels. For example,
            // with 1920 px and dip2px returning -30, (1920 + 30) / 6.0 gives 325 px.
            int peakHeight = (int) ((context.getResources().getDisplayMetrics().heightPixels - CommonUtil.dip2px(context, -10)) / 6.0f);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, peakHeight));
        } else {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(interlocutionGoodsParamsAdapter);
        // Applied after the adapter is set; ViewUtil decides how this nested list handles touch
        // scrolling inside the outer chat list.
        ViewUtil.setRecycleViewMove(recyclerView);
        return view;
    }

    /**
     * Shows the first answer's text above five prompts drawn at random from the guidlist string
     * array. Tapping a prompt feeds it to the speech listener as if it had been spoken.
     */
    @NonNull
        //展示引导列表样式
    private View showGuidListView(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, BaseResponse result) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_guidlist_style, interlocutionContentViewHolder.llQueryContent);
        RecyclerView recyclerView = view.findViewById(R.id.rcyl_guillist);
        TextView tvChatContent = view.findViewById(R.id.tv_chat_content);
        tvChatContent.setText("" + result.getAnswer().get(0).getText());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Arrays.asList gives a fixed-size view of the resource array; it is only read here.
        String[] strings = context.getResources().getStringArray(R.array.guidlist);
        List<String> list = Arrays.asList(strings);
        final List<String> guideItemBeans = new ArrayList<>();
        // Drawing retries on a duplicate by stepping j back, so the loop ends only after five
        // distinct prompts have been collected.
        for (int j = 0; j < 5; j++) {
            int index = (int) (Math.random() * list.size());
            if (!guideItemBeans.contains(list.get(index))) {
                guideItemBeans.add(list.get(index));
            } else {
                j--;
            }
        }
        // The item adapter puts the item index in each view's tag; the listener uses it to look up
        // the prompt text.
        GuideDialogAdapter adapter = new GuideDialogAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (IntelligentSpeechManager.getInstance().listener != null) {
                    IntelligentSpeechManager.getInstance().listener.onAsrFinalResult(guideItemBeans.get(position), "", "");
                }
            }
        });
        adapter.refreshData(guideItemBeans);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Fills the header from the first answer's weather through showWeather, then lists every
     * answer's day in a horizontal strip.
     */
    @NonNull
    private View showMoreWeather(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, List<AnswerBean> answerBeanList) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_weacher_more_day_card_style, interlocutionContentViewHolder.llQueryContent);
        showWeather(answerBeanList, view);
        RecyclerView rcylInterlocutionAnswer = view.findViewById(R.id.recyle_weather);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcylInterlocutionAnswer.setLayoutManager(linearLayoutManager);
        InterlocutionWeatherAdapter interlocutionWeatherAdapter = new InterlocutionWeatherAdapter(context, answerBeanList);
        rcylInterlocutionAnswer.setAdapter(interlocutionWeatherAdapter);
        return view;
    }

    /**
     * Single-day variant: the same header filled by showWeather, with no day list.
     */
    @NonNull
    private View showOneDayWeather(@NonNull InterlocutionContentViewHolder
                                           interlocutionContentViewHolder, List<AnswerBean> answerBeanList) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.view_weacher_oneday_card_style, interlocutionContentViewHolder.llQueryContent);
        showWeather(answerBeanList, view);
        return view;
    }

    /**
     * Fills the weather header from the first answer only. It calls getWeather on that answer
     * without a null check, so callers must pass a list whose first answer has weather data. The
     * city, air quality and current temperature are shown only when present.
     */
    private void showWeather(List<AnswerBean> answerBeanList, View view) {
        //显示当天天气
        TextView tvTemperature = view.findViewById(R.id.tv_answer_temperature);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvWeek = view.findViewById(R.id.tv_week);
        TextView tvName = view.findViewById(R.id.tv_weather_name);
        //显示风向，风力
        TextView tvWind = view.findViewById(R.id.tv_wind);
        //显示天气图片
        ImageView imageView = view.findViewById(R.id.imag_weather);
        //当前城市
        if (!TextUtils.isEmpty(answerBeanList.get(0).getWeather().getCity())) {
            TextView tvCity = view.findViewById(R.id.tv_city);
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText("" + answerBeanList.get(0).getWeather().getCity());
        }
        //判断是否传输过来当天的当前气温
        if (!TextUtils.isEmpty(answerBeanList.get(0).getWeather().getWendu()) && answerBeanList.get(0).getWeather().getDate().matches("(.*\\D)?" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "(\\D.*)?")) {
            //显示当前时间气温还有最高，最低气温
            TextView tvHigthLowTemperature = view.findViewById(R.id.tv_hight_and_low_temperature);
            // Reached when a current temperature exists and the date text contains today's day of
            // month as a separate number. The optional groups require a non-digit or the string
            // edge on each side. For day 5, a date text ending in 15 does not match, because a
            // digit sits before the 5.
            tvTemperature.setText("" + answerBeanList.get(0).getWeather().getWendu());
            tvHigthLowTemperature.setVisibility(View.VISIBLE);
            // replace drops ".0" so that "12.0" and "3.0" display as "12/3".
            tvHigthLowTemperature.setText(answerBeanList.get(0).getWeather().getHigh().replace(".0", "") + "/" + answerBeanList.get(0).getWeather().getLow().replace(".0", ""));
        } else {
            tvTemperature.setText(answerBeanList.get(0).getWeather().getHigh().replace(".0", "") + "/" + answerBeanList.get(0).getWeather().getLow().replace(".0", ""));
        }
        // Both the quality value and its label become visible only when a quality string exists.
        if (answerBeanList.get(0).getWeather().getQuality() != null && !TextUtils.isEmpty(answerBeanList.get(0).getWeather().getQuality())) {
            TextView tvQuality = view.findViewById(R.id.tv_aio_quality);
            tvQuality.setVisibility(View.VISIBLE);
            TextView tvAio = view.findViewById(R.id.tv_aio);
            tvAio.setVisibility(View.VISIBLE);
            tvQuality.setText("" + answerBeanList.get(0).getWeather().getQuality());
            // Only these six levels get a coloured background; any other value keeps the layout's
            // default.
            switch (answerBeanList.get(0).getWeather().getQuality()) {
                case "优":
                    tvQuality.setBackground(context.getResources().getDrawable(R.drawable.bg_light_green));
                    break;
                case "良":
                    tvQuality.setBackground(context.getResources().getDrawable(R.drawable.bg_green));
                    break;
                case "轻度":
                    tvQuality.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow));
                    break;
                case "中度":
                    tvQuality.setBackground(context.getResources().getDrawable(R.drawable.bg_brown));
                    break;
                case "重度":
                    tvQuality.setBackground(context.getResources().getDrawable(R.drawable.bg_red));
                    break;
                case "严重":
                    tvQuality.setBackground(context.getResources().getDrawable(R.drawable.bg_crimson));
                    break;
            }
        }
        //显示天气背景
        String type = answerBeanList.get(0).getWeather().getType();
        // Tests run in this order and the first match wins. A type equal to the name, or
        // containing "转" plus the name, selects the icon. For example, "小雨转中雨" fails the overcast,
        // sunny, snow and heavy rain tests, then matches "转中雨" and gets the moderate rain icon. An
        // unmatched type keeps the layout's image.
        if (type.equals("阴") || type.contains("转阴")) {
            imageView.setImageResource(R.mipmap.icon_shade);
        } else if (type.equals("晴") || type.contains("转晴")) {
            imageView.setImageResource(R.mipmap.icon_sunny);
        } else if (type.equals("大雪") || type.contains("转大雪")) {
            imageView.setImageResource(R.mipmap.icon_heavy_snow);
        } else if (type.equals("小雪") || type.contains("转小雪")) {
            imageView.setImageResource(R.mipmap.icon_light_snow);
        } else if (type.equals("中雪") || type.contains("转中雪") || type.contains("到中雪")) {
            imageView.setImageResource(R.mipmap.icon_moderate_snow);
        } else if (type.equals("大雨") || type.contains("转大雨") || type.contains("到大雨")) {
            imageView.setImageResource(R.mipmap.icon_heavy_rain);
        } else if (type.equals("中雨") || type.contains("转中雨") || type.contains("到中雨")) {
            imageView.setImageResource(R.mipmap.icon_moderate_rain);
        } else if (type.equals("小雨") || type.contains("转小雨")) {
            imageView.setImageResource(R.mipmap.icon_light_rain);
        } else if (type.equals("阵雨") || type.contains("转阵雨")) {
            imageView.setImageResource(R.mipmap.icon_shower);
        } else if (type.equals("雷阵雨") || type.contains("转雷阵雨")) {
            imageView.setImageResource(R.mipmap.icon_thunber_shower);
        } else if (type.equals("台风") || type.contains("转台风")) {
            imageView.setImageResource(R.mipmap.icon_typhoon);
        } else if (type.equals("多云") || type.contains("转多云")) {
            imageView.setImageResource(R.mipmap.icon_cloudy);
        } else if (type.equals("沙尘暴") || type.contains("转沙尘暴")) {
            imageView.setImageResource(R.mipmap.icon_sand_storm);
        }
        //显示日期和星期
        tvWeek.setText("" + answerBeanList.get(0).getWeather().getWeek());
        // Week, date, wind direction plus wind force, and type are written for every weather card.
        // Missing week, date or type values appear as the text "null".
        tvDate.setText("" + answerBeanList.get(0).getWeather().getYmd());
        tvWind.setText(answerBeanList.get(0).getWeather().getFx() + answerBeanList.get(0).getWeather().getFl());
        tvName.setText("" + answerBeanList.get(0).getWeather().getType());
    }

    /**
     * Shows where an answer came from, with a readable label and an icon. The label comes from the
     * source value, falling back to that value itself. The icon is the first answer's own source
     * image when present, otherwise one picked from the srcid. The method does nothing if the card
     * has no rl_source block.
     */
    private void showSourceView(InterlocutionContentViewHolder interlocutionContentViewHolder, int position, BaseResponse result, View view) {
        RelativeLayout rlResurce = view.findViewById(R.id.rl_source);
        // The block is shown even when the source text is empty; only the label is hidden in that
        // case.
        if (rlResurce != null) {
            rlResurce.setVisibility(View.VISIBLE);
            //显示来源名称
            TextView tvResurce = view.findViewById(R.id.tv_resurce);
            if (!TextUtils.isEmpty(result.getSource())) {
                tvResurce.setVisibility(View.VISIBLE);
                // Both "spo" and "semirror" map to the same label.
                if (result.getSource().equals("spo") || result.getSource().equals("semirror")) {
                    tvResurce.setText("知识聚合·百科");

                } else if (result.getSource().equals("qapair")) {
                    tvResurce.setText("知识聚合·知道");

                } else if (result.getSource().equals("chatbot_minor")) {
                    tvResurce.setText("知识聚合·闲聊");
                } else {
                    tvResurce.setText("" + result.getSource());
                }
            }
            //是否含有自定义图片
            final ImageView imageResource = view.findViewById(R.id.image_resource);
            // A custom image is loaded only when the first answer carries a non-empty source
            // image.
            if (result.getAnswer().get(0).getSource() != null && result.getAnswer().get(0).getSource().getImg() != null && !TextUtils.isEmpty(result.getAnswer().get(0).getSource().getImg())) {
                imageResource.setVisibility(View.VISIBLE);
                Glide.with(context).load(result.getAnswer().get(0).getSource().getImg()).apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_resoure_default).error(R.mipmap.icon_resoure_default).fallback(R.mipmap.icon_resoure_default)).into(imageResource);
            } else {
                // 判断如果没有图片就显示当前的来源的图片
                switch (result.getSrcid()) {
                    // Each srcid code picks an icon. Pairs such as 1000 and 1001 share one.
                    // Unlisted codes use the default icon.
                    case "1000":
                        imageResource.setImageResource(R.mipmap.icon_source_vedio);
                        break;
                    case "1001":
                        imageResource.setImageResource(R.mipmap.icon_source_vedio);
                        break;
                    case "1050":
                        imageResource.setImageResource(R.mipmap.icon_source_app);
                        break;
                    case "1100":
                        imageResource.setImageResource(R.mipmap.icon_source_music);
                        break;
                    case "1200":
                        imageResource.setImageResource(R.mipmap.icon_source_weather);
                        break;
                    case "1205":
                        imageResource.setImageResource(R.mipmap.icon_source_translates);
                        break;
                    case "1210":
                        imageResource.setImageResource(R.mipmap.icon_source_stock);
                        break;
                    case "1220":
                        imageResource.setImageResource(R.mipmap.icon_source_exchange_rat);
                        break;
                    case "1230":
                        imageResource.setImageResource(R.mipmap.icon_source_calendar);
                        break;
                    case "1250":
                        imageResource.setImageResource(R.mipmap.icon_source_constellation);
                        break;
                    case "1260":
                        imageResource.setImageResource(R.mipmap.icon_source_calculation);
                        break;
                    case "1261":
                        imageResource.setImageResource(R.mipmap.icon_source_calculation);
                        break;
                    case "1300":
                        imageResource.setImageResource(R.mipmap.icon_source_chinese);
                        break;
                    case "1301":
                        imageResource.setImageResource(R.mipmap.icon_source_chinese);
                        break;
                    case "1310":
                        imageResource.setImageResource(R.mipmap.icon_source_zodiac);
                        break;
                    case "1320":
                        imageResource.setImageResource(R.mipmap.icon_source_news);
                        break;
                    case "1330":
                        imageResource.setImageResource(R.mipmap.icon_source_joke);
                        break;
                    case "1370":
                        imageResource.setImageResource(R.mipmap.icon_source_lifeservice);
                        break;
                    case "2000":
                        // For 2000 and 4000 the label is overwritten here even if the source name
                        // set a different label above.
                        imageResource.setImageResource(R.mipmap.icon_baidu_logo);
                        tvResurce.setText("知识聚合·百科");
                        break;
                    case "4000":
                        imageResource.setImageResource(R.mipmap.icon_source_ask_answer);
                        tvResurce.setText("知识聚合·知道");
                        break;
                    default:
                        imageResource.setImageResource(R.mipmap.icon_source_default);
                        break;
                }
            }
        }
    }

    //显示对应推荐内容
    private void recommendContent(View view, BaseResponse baseResponse) {
        // Shows the recommendation strip of the card, keeping the non-null items in a horizontal
        // list.
        LinearLayout llRecommend = view.findViewById(R.id.ll_recommend);
        if (llRecommend != null) {
            llRecommend.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = view.findViewById(R.id.rcyl_recommend);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Filtered copy used both by the adapter and by the click handler, so tag positions
            // index the same list.
            final List<RecommendBean> list = new ArrayList<>();
            for (RecommendBean recommondBean : baseResponse.getRecommend()) {
                if (recommondBean != null) {
                    list.add(recommondBean);
                }
            }
            // A tap sends the recommendation's query, bot key and type to the speech listener, the
            // same entry point as a recognised utterance.
            RecommendAdapter adapter = new RecommendAdapter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (IntelligentSpeechManager.getInstance().listener != null) {
                        IntelligentSpeechManager.getInstance().listener.onAsrFinalResult(list.get(position).getQuery(), list.get(position).getBot_key(), list.get(position).getType());
                    }
                }
            });
            adapter.refreshData(list);
            recyclerView.setAdapter(adapter);
        }


    }

    /**
     * Builds the list card for answer and entity lists. It adds a subject and predicate title when
     * both are present, then picks an item adapter by srcid. Music, poetry, quotes, POI, goods and
     * news share setVerticalList with their own height divisors. Chinese terms use a grid. Any
     * other srcid uses a linear list whose orientation depends on the count.
     */
    @NonNull
        //展示answer answerlist
    private View showListAnswer(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, final BaseResponse result, View view, List<AnswerBean> answerBeanList) {
        // The incoming view is replaced; the returned view is always the row container holding
        // this list card.
        view = LayoutInflater.from(context).inflate(R.layout.view_list_card_style, interlocutionContentViewHolder.llQueryContent);
        RecyclerView rcylInterlocutionAnswer = view.findViewById(R.id.rcyl_interlocution_answer);
        String subject = result.getAnswer().get(0).getSubject();
        String predicate = result.getAnswer().get(0).getPredicate();
        // The predicate is shown after a slash, for example subject "A" and predicate "B" display
        // as "A" and "/ B".
        if (subject != null && predicate != null && !TextUtils.isEmpty(subject) && !TextUtils.isEmpty(predicate)) {
            LinearLayout llTitle = view.findViewById(R.id.ll_title);
            llTitle.setVisibility(View.VISIBLE);
            TextView tvSubject = view.findViewById(R.id.tv_subject);
            tvSubject.setText(subject);
            TextView tvPredicate = view.findViewById(R.id.tv_predicate);
            tvPredicate.setText("/ " + predicate);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //展示歌单信息

        if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_musice))) {
            // The last argument of setVerticalList is the height divisor; a smaller value gives a
            // taller capped list.
            InterlocutionMusicAdapter interlocutionMusicAdapter = new InterlocutionMusicAdapter(context, answerBeanList);
            setVerticalList(result, interlocutionMusicAdapter, rcylInterlocutionAnswer, linearLayoutManager, 4.4f);
            //展示字词信息
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_chinese))) {
            GridLayoutManager gridLayoutManager;
            // More than twelve terms switch to a horizontal grid of four rows, with a height cap
            // of the adjusted screen height divided by 4.9 and a page indicator image.
            if (result.getAnswer().size() > 12) {
                int peakHeight = (int) ((context.getResources().getDisplayMetrics().heightPixels - CommonUtil.dip2px(context, -10)) / 4.9f);
                rcylInterlocutionAnswer.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, peakHeight));
                final ImageView imageMore = view.findViewById(R.id.imag_more);
                imageMore.setVisibility(View.VISIBLE);
                gridLayoutManager = new GridLayoutManager(context, 4);
                gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                // The indicator image follows the first fully visible item. Position 8 shows the
                // end image, position 12 shows the middle image, and any other position shows the
                // default image.
                rcylInterlocutionAnswer.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        int adapterNowPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (adapterNowPos == 8) {
                            imageMore.setImageResource(R.mipmap.icon_list_more_end);
                        } else if (adapterNowPos == 12) {
                            imageMore.setImageResource(R.mipmap.icon_list_more_mid);
                        } else {
                            imageMore.setImageResource(R.mipmap.icon_list_more);
                        }
                    }
                });
            } else {
                // Twelve or fewer terms fit in a vertical three-column grid that fills its parent.
                gridLayoutManager = new GridLayoutManager(context, 3);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rcylInterlocutionAnswer.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            }
            rcylInterlocutionAnswer.setLayoutManager(gridLayoutManager);
            InterlocutionTermsAdapter interlocutionTermsAdapter = new InterlocutionTermsAdapter(context, answerBeanList);
            // A term click opens the link of the answer at that position, if it has one.
            interlocutionTermsAdapter.setItemListener(new InterlocutionTermsAdapter.ItemListener() {
                @Override
                public void setOnItemClick(View v, int position) {
                    toLinkWebActivity(position, result);
                }
            });

            rcylInterlocutionAnswer.setAdapter(interlocutionTermsAdapter);
            //展示诗词信息
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_poetry))) {
            InterlocutionPoetryAdapter interlocutionPoetryAdapter = new InterlocutionPoetryAdapter(context, answerBeanList);
            setVerticalList(result, interlocutionPoetryAdapter, rcylInterlocutionAnswer, linearLayoutManager, 3.8f);

            //展示名人名言
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_famous_quotes))) {
            InterlocutionCelebritySayingsAdapter interlocutionCelebritySayingsAdapter = new InterlocutionCelebritySayingsAdapter(context, answerBeanList);
            setVerticalList(result, interlocutionCelebritySayingsAdapter, rcylInterlocutionAnswer, linearLayoutManager, 5f);

            //展示景点信息
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_poi))) {
            InterlocutionPOIAdapter interlocutionPOIAdapter = new InterlocutionPOIAdapter(context, answerBeanList);
            setVerticalList(result, interlocutionPOIAdapter, rcylInterlocutionAnswer, linearLayoutManager, 3.8f);
            //展示商品信息
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_goods))) {
            InterlocutionGoodsAdapter interlocutionGoodsAdapter = new InterlocutionGoodsAdapter(context, answerBeanList);
            setVerticalList(result, interlocutionGoodsAdapter, rcylInterlocutionAnswer, linearLayoutManager, 3.2f);
            //展示新闻信息
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_news))) {
            InterlocutionNewsAdapter interlocutionNewsAdapter = new InterlocutionNewsAdapter(context, answerBeanList);
            setVerticalList(result, interlocutionNewsAdapter, rcylInterlocutionAnswer, linearLayoutManager, 3.8f);

        } else {
            // More than four items scroll horizontally with a dot indicator. It has one dot for
            // each item beyond the first four, so seven items give three dots.
            if (answerBeanList.size() > 4) {
                final ViewPagerPoint imageMore = view.findViewById(R.id.imag_more);
                imageMore.setVisibility(View.VISIBLE);
                imageMore.setNormalColor(context.getResources().getColor(R.color.main_line_light_gray));
                imageMore.setCircleRadius(6);
                imageMore.setCount(answerBeanList.size() - 4);
                rcylInterlocutionAnswer.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int adapterNowPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // The indicator slides one step per item scrolled. For example, a width of
                        // 90 with three dots gives a step of 30. A first fully visible position of
                        // 2 then moves it by 30.
                        int stepWidth = imageMore.getWidth() / (answerBeanList.size() - 4);
                        LogUtil.e("TAG", adapterNowPos + "---" + (answerBeanList.size() - 4));
                        // Movement happens only for positions 1 through size minus 3. Position 0
                        // and later positions leave the indicator where it is.
                        if (((answerBeanList.size() - 4 > adapterNowPos - 1)) && adapterNowPos > 0) {
                            imageMore.setTranslateXByPostion((adapterNowPos - 1) * stepWidth);
                        }
                    }
                });
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else if (answerBeanList.size() == 4) {
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            } else {
                // Fewer than four items stack vertically.
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            }
            rcylInterlocutionAnswer.setLayoutManager(linearLayoutManager);
            // The srcid is passed on as a string; the "" + turns a null into "null".
            InterlocutionEntityAdapter interlocutionEntityAdapter = new InterlocutionEntityAdapter(context, answerBeanList, result.getSrcid() + "");
            rcylInterlocutionAnswer.setAdapter(interlocutionEntityAdapter);

        }
        return view;

    }

    /**
     * Shared setup for vertical list cards: orientation, height rule, a click handler that opens
     * the clicked answer's link, the adapter, and the nested scroll behaviour from ViewUtil.
     */
    private void setVerticalList(BaseResponse result, BaseRecycleAdapter interlocutionAdapter, RecyclerView
            rcylInterlocutionAnswer, LinearLayoutManager linearLayoutManager, float heightDivisor) {
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // More than four answers cap the list height at the adjusted screen height divided by
        // heightDivisor, so a smaller heightDivisor gives a taller list. For example, 1950 / 3.8
        // gives 513 px. Four or fewer answers fill the parent.
        if (result.getAnswer().size() > 4) {
            int peakHeight = (int) ((context.getResources().getDisplayMetrics().heightPixels - CommonUtil.dip2px(context, -10)) / heightDivisor);
            rcylInterlocutionAnswer.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, peakHeight));
        } else {
            rcylInterlocutionAnswer.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        }
        rcylInterlocutionAnswer.setLayoutManager(linearLayoutManager);
        // The position from the item adapter indexes result.getAnswer(), the unfiltered list, so
        // it matches only when no null answers were dropped.
        interlocutionAdapter.setItemListener(new BaseRecycleAdapter.ItemListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                toLinkWebActivity(position, result);
            }
        });
        rcylInterlocutionAnswer.setAdapter(interlocutionAdapter);
        ViewUtil.setRecycleViewMove(rcylInterlocutionAnswer);
    }

    /**
     * Opens the link of the answer at position in LinkingWebActivity and reports the click.
     * Answers without a link do nothing. The context must be an Activity for the cast.
     */
    private void toLinkWebActivity(int position, BaseResponse result) {
        if (!TextUtils.isEmpty(result.getAnswer().get(position).getLink())) {
            // The link is passed under the "Linking" extra, which LinkingWebActivity reads.
            Intent intent = new Intent((Activity) context, LinkingWebActivity.class);
            intent.putExtra("Linking", result.getAnswer().get(position).getLink());
            ((Activity) context).startActivity(intent);
            reportEnventLink(result, position);
        }

    }

    /**
     * Handles the "answer" type. A task source runs the task flow. Otherwise srcid picks the
     * encyclopedia, calendar, translation, stock or generic character card. For a task the passed
     * view is returned unchanged, and taskServiceBot adds its own error report.
     */
    private View showAnswerAnswer(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, int position, BaseResponse result, View view) {
        // Source is tested before srcid, so a task answer never reaches the srcid cards.
        if (result.getSource() != null && result.getSource().equals("task")) {
            taskServiceBot(interlocutionContentViewHolder, position, result);

        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_semirror))) {
            view = showSemirrorCardStyle(interlocutionContentViewHolder, position, result);

        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_calender))) {
            view = showCalendar(interlocutionContentViewHolder, result, view);

        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_translate))) {
            view = LayoutInflater.from(context).inflate(R.layout.view_translate_card_style, interlocutionContentViewHolder.llQueryContent);
            TextView tvChinese = view.findViewById(R.id.tv_chinese);
            TextView tvEnglish = view.findViewById(R.id.tv_english);
            tvChinese.setText(result.getAnswer().get(0).getZh() == null ? "" : result.getAnswer().get(0).getZh());
            tvEnglish.setText(result.getAnswer().get(0).getEn() == null ? "" : result.getAnswer().get(0).getEn());

        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_stock))) {
            view = showStock(interlocutionContentViewHolder, result, view);

        } else {
            view = showCharacterCard(interlocutionContentViewHolder, position, result, view);

        }
        return view;
    }

    //显示股票信息
    private View showStock(@Nullable InterlocutionContentViewHolder interlocutionContentViewHolder, BaseResponse result, View view) {
        // Without stock data the passed view comes back unchanged and no stock card is drawn.
        if (result.getAnswer().get(0).getStock() != null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_stock_card_style, interlocutionContentViewHolder.llQueryContent);
            TextView tvHighestPrice = view.findViewById(R.id.tv_stock_highest_price);
            TextView tvLowestPrice = view.findViewById(R.id.tv_stock_lowest_price);
            TextView tvLoseClosingPrice = view.findViewById(R.id.tv_stock_last_closing_price);
            TextView tvOpeningPrice = view.findViewById(R.id.tv_stock_opening_price);
            TextView tvPeRate = view.findViewById(R.id.tv_stock_pe_rate);
            TextView tvVolume = view.findViewById(R.id.tv_stock_volume);
            TextView tvTotalVolue = view.findViewById(R.id.tv_stock_total_volue);
            TextView tvTurnoverRate = view.findViewById(R.id.tv_stock_turnorver_rate);
            TextView tvName = view.findViewById(R.id.tv_stock_name);
            TextView tvCurrentPrice = view.findViewById(R.id.tv_current_price);
            TextView tvStockValue = view.findViewById(R.id.tv_stock_value);
            TextView tvValuePercent = view.findViewById(R.id.tv_value_percent);
            ImageView imgeUpOrDown = view.findViewById(R.id.image_upordown);
            StockBean stockBean = result.getAnswer().get(0).getStock();
            // Most missing fields display "--". Last closing price and current price display empty
            // text instead.
            tvHighestPrice.setText(stockBean.getHigh_price() == null ? "--" : stockBean.getHigh_price());
            tvLoseClosingPrice.setText(stockBean.getLast_closing_price() == null ? "" : stockBean.getLast_closing_price());
            tvLowestPrice.setText(stockBean.getLow_price() == null ? "--" : stockBean.getLow_price());
            tvName.setText(stockBean.getName() + "[" + stockBean.getCode() + "]" + "_" + stockBean.getType());
            tvOpeningPrice.setText(stockBean.getOpening_price() == null ? "--" : stockBean.getOpening_price());
            tvPeRate.setText(stockBean.getPe_ratio() == null ? "--" : stockBean.getPe_ratio());
            tvTotalVolue.setText(stockBean.getTotal_value() == null ? "--" : stockBean.getTotal_value());
            tvTurnoverRate.setText(stockBean.getTurnover_rate() == null ? "--" : stockBean.getTurnover_rate());
            tvVolume.setText(stockBean.getVolume() == null ? "--" : stockBean.getVolume());
            tvCurrentPrice.setText(stockBean.getCurrent_price() == null ? "" : stockBean.getCurrent_price());
            tvStockValue.setText(stockBean.getChange_value() == null ? "--" : stockBean.getChange_value());
            tvValuePercent.setText(stockBean.getChange_rate() == null ? "--" : stockBean.getChange_rate());
            // A missing change value counts as 0. A value that does not parse as a number throws,
            // and onBindViewHolder's handler catches it.
            Double price = Double.parseDouble(stockBean.getChange_value() != null ? stockBean.getChange_value() : "0");
            // Only a positive change is red with an up arrow. Zero and negative changes are green
            // with a down arrow.
            tvCurrentPrice.setTextColor(context.getResources().getColor(price > 0 ? R.color.red : R.color.green));
            tvStockValue.setTextColor(context.getResources().getColor(price > 0 ? R.color.red : R.color.green));
            tvValuePercent.setTextColor(context.getResources().getColor(price > 0 ? R.color.red : R.color.green));
            imgeUpOrDown.setImageResource(price > 0 ? R.mipmap.icon_stock_up : R.mipmap.icon_stock_down);
        }
        return view;
    }

    //显示日历信息
    private View showCalendar(@Nullable InterlocutionContentViewHolder interlocutionContentViewHolder, BaseResponse result, View view) {
        // Builds a month grid from the first answer's calendar list and fills the header from the
        // entry whose id equals the answer's date. Without calendar entries the passed view is
        // returned unchanged.
        if (result.getAnswer().get(0).getCalendar() != null && result.getAnswer().get(0).getCalendar().size() > 0) {
            List<CalenderBean> calenderBeans = new ArrayList<>();
            String week = result.getAnswer().get(0).getCalendar().get(0).getWeek();
            // num is the count of blank cells placed before the first day. It is 1 for 星期一 up to 6
            // for 星期六, and 0 for 星期日 or any other text, which puts the first day in column 0.
            int num = 0;
            switch (week) {
                case "星期一":
                    num = 1;
                    break;
                case "星期二":
                    num = 2;
                    break;
                case "星期三":
                    num = 3;
                    break;
                case "星期四":
                    num = 4;
                    break;
                case "星期五":
                    num = 5;
                    break;
                case "星期六":
                    num = 6;
                    break;
            }
            // Padding shifts the first day into its weekday column in the seven-column grid. For
            // example, a month starting on 星期三 gets three blanks, so its first day lands in the
            // fourth column.
            for (int j = 0; j < num; j++) {
                calenderBeans.add(new CalenderBean());
            }
            CalenderBean calender = null;
            for (CalenderBean calenderBean : result.getAnswer().get(0).getCalendar()) {
                if (calenderBean != null) {
                    calenderBeans.add(calenderBean);
                    // The matched entry supplies the lunar, year, month, festival and solar term
                    // header. If no entry matches, those views keep their layout text.
                    if (calenderBean.getId().equals(result.getAnswer().get(0).getDate())) {
                        calender = calenderBean;
                    }
                }
            }
            view = LayoutInflater.from(context).inflate(R.layout.view_calendar_character_card_style, interlocutionContentViewHolder.llQueryContent);
            TextView tvLuarYear = view.findViewById(R.id.tv_lunar_year);
            TextView tvLuarDay = view.findViewById(R.id.tv_lunar_day);
            TextView tvYear = view.findViewById(R.id.tv_year);
            TextView tvMonth = view.findViewById(R.id.tv_month);
            TextView tvFestival = view.findViewById(R.id.tv_festival);
            TextView tvSolarterms = view.findViewById(R.id.tv_solarterms);
            if (calender != null) {
                tvLuarDay.setText((calender.getCnmonth() == null ? "" : calender.getCnmonth()) + (calender.getCnday() == null ? "" : calender.getCnday()));
                tvLuarYear.setText((calender.getHyear() == null ? "" : calender.getHyear()) + (calender.getAnimal() == null ? "" : calender.getAnimal()) + "年");
                tvYear.setText((calender.getYear() == null ? "" : calender.getYear()) + "年");
                tvMonth.setText((calender.getMonth() == null ? "" : calender.getMonth()) + "月");
                if (calender.getFestival() != null && calender.getFestival().size() > 0) {
                    tvFestival.setText(calender.getFestival().get(0) != null ? calender.getFestival().get(0) : "");
                } else {
                    tvFestival.setText("");
                }
                tvSolarterms.setText(calender.getJieqi() != null ? calender.getJieqi() : "");
            }
            RecyclerView rcylInterlocutionAnswer = view.findViewById(R.id.recycle_calender);
            // Seven columns, so blanks plus days wrap into week rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcylInterlocutionAnswer.setLayoutManager(gridLayoutManager);
            // The answer's date is passed so the adapter can pick out the selected day; null
            // becomes empty text.
            InterlocutionCalenderAdapter interlocutionCalenderAdapter = new InterlocutionCalenderAdapter(context, calenderBeans, result.getAnswer().get(0).getDate() == null ? "" : result.getAnswer().get(0).getDate());
            rcylInterlocutionAnswer.setAdapter(interlocutionCalenderAdapter);
        }
        return view;
    }

    /**
     * Encyclopedia-style card. Title, value, description and image are each shown only when
     * non-empty, and every shown text, like the whole content block, opens the first answer's
     * link.
     */
    @NonNull
        //展示SEMIRROR的数据
    private View showSemirrorCardStyle(@NonNull InterlocutionContentViewHolder
                                               interlocutionContentViewHolder, int position, final BaseResponse result) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.view_semirror_character_card_style, interlocutionContentViewHolder.llQueryContent);
        TextView tvtitle = view.findViewById(R.id.tv_anser_title);
        ImageView imagAnswer = view.findViewById(R.id.image_answer_sime);
        TextView tvAnswerDec = view.findViewById(R.id.tv_answer_dec);
        TextView tvAnswerValue = view.findViewById(R.id.tv_answer_value);
        // Each visible field gets the same click handler, so tapping any part of the card opens
        // the detail link.
        if (!TextUtils.isEmpty(result.getAnswer().get(0).getTitle())) {
            tvtitle.setVisibility(View.VISIBLE);
            tvtitle.setText(result.getAnswer().get(0).getTitle());
            onClickListener(interlocutionContentViewHolder, position, result, tvtitle);
        }

        if (!TextUtils.isEmpty(result.getAnswer().get(0).getValue())) {
            tvAnswerValue.setVisibility(View.VISIBLE);
            tvAnswerValue.setText("" + result.getAnswer().get(0).getValue());
            onClickListener(interlocutionContentViewHolder, position, result, tvAnswerValue);
        }
        if (!TextUtils.isEmpty(result.getAnswer().get(0).getDesc())) {
            tvAnswerDec.setVisibility(View.VISIBLE);
            tvAnswerDec.setText("" + result.getAnswer().get(0).getDesc());
            onClickListener(interlocutionContentViewHolder, position, result, tvAnswerDec);
        }

        if (!TextUtils.isEmpty(result.getAnswer().get(0).getImg())) {
            imagAnswer.setVisibility(View.VISIBLE);
            // The image path is appended to a fixed server picture endpoint and loaded with disk
            // caching turned off.
            Glide.with(context).load(com.common.lib.utils.ServerAddress.of("http://203.0.113.10:8001/picture/url=") + result.getAnswer().get(0).getImg()).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions()
                    .placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(imagAnswer);
        }
        RelativeLayout answerContent = view.findViewById(R.id.rl_answer_content);
        onClickListener(interlocutionContentViewHolder, position, result, answerContent);
        return view;

    }

    /**
     * Handles the "entity" type. Music shows a single-song card. Chinese data goes to the word,
     * stroke order, multi-character word or poetry card chosen by the chinese type. Other srcids
     * use the generic character card. A Chinese answer whose type matches none of these returns
     * the passed view unchanged.
     */
    private View showEntityAnswter(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, int position, BaseResponse result, View view) {
        // Album, release date and artist rows stay hidden unless present. The song name row and
        // content block are always clickable.
        if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_musice))) {
            //展示单曲信息
            view = LayoutInflater.from(context).inflate(R.layout.view_single_song_card_style, interlocutionContentViewHolder.llQueryContent);
            TextView tvSongName = view.findViewById(R.id.tv_song_name);
            TextView tvAlum = view.findViewById(R.id.tv_song_ablum);
            TextView tvSonger = view.findViewById(R.id.tv_song_songer);
            TextView tvReleate = view.findViewById(R.id.tv_song_releate);
            LinearLayout llSongAblum = view.findViewById(R.id.ll_song_ablum);
            LinearLayout llSongReleate = view.findViewById(R.id.ll_song_releate);
            LinearLayout llSonger = view.findViewById(R.id.ll_song_songer);
            ImageView imagAnswer = view.findViewById(R.id.image_answer);
            // The song name comes from the entity text; a null shows as "null".
            tvSongName.setText("" + result.getAnswer().get(0).getEntityBean());
            onClickListener(interlocutionContentViewHolder, position, result, tvSongName);

            if (result.getAnswer().get(0).getAlbumList() != null && result.getAnswer().get(0).getAlbumList().size() > 0) {
                llSongAblum.setVisibility(View.VISIBLE);
                tvAlum.setText("" + result.getAnswer().get(0).getAlbumList().get(0));
                onClickListener(interlocutionContentViewHolder, position, result, tvAlum);
            }
            if (!TextUtils.isEmpty(result.getAnswer().get(0).getReleasedate())) {
                llSongReleate.setVisibility(View.VISIBLE);
                tvReleate.setText("" + result.getAnswer().get(0).getReleasedate());
                onClickListener(interlocutionContentViewHolder, position, result, tvReleate);
            }
            if (result.getAnswer().get(0).getArtistList() != null && result.getAnswer().get(0).getArtistList().size() > 0) {
                llSonger.setVisibility(View.VISIBLE);
                tvSonger.setText("" + result.getAnswer().get(0).getArtistList().get(0));
                onClickListener(interlocutionContentViewHolder, position, result, tvSonger);
            }
            if (!TextUtils.isEmpty(result.getAnswer().get(0).getImg())) {
                imagAnswer.setVisibility(View.VISIBLE);
                Glide.with(context).load(result.getAnswer().get(0).getImg()).apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(imagAnswer);
            }
            RelativeLayout answerContent = view.findViewById(R.id.rl_answer_content);
            onClickListener(interlocutionContentViewHolder, position, result, answerContent);
            //展示字词
        } else if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_chinese))) {
            // Word and stroke order types both use showWordView; the checks differ only in the
            // type string compared.
            if (result.getAnswer().get(0) != null && result.getAnswer().get(0).getChinese() != null && result.getAnswer().get(0).getChinese().getType() != null && result.getAnswer().get(0).getChinese().getType().equals(context.getResources().getString(R.string.chinese_word))) {
                view = showWordView(interlocutionContentViewHolder, position, result);


            } else if (result.getAnswer().get(0) != null && result.getAnswer().get(0).getChinese() != null
                    && result.getAnswer().get(0).getChinese().getType() != null
                    && result.getAnswer().get(0).getChinese().getType().equals(context.getResources().getString(R.string.chinese_stroke_order))) {
                view = showWordView(interlocutionContentViewHolder, position, result);


            } else if (result.getAnswer().get(0) != null && result.getAnswer().get(0).getChinese() != null
                    && result.getAnswer().get(0).getChinese().getType() != null
                    && result.getAnswer().get(0).getChinese().getType().equals(context.getResources().getString(R.string.chinese_words))) {
                // Multi-character word card: pronunciation and meaning come from the first yinyi
                // entry and are filled only when one exists.
                view = LayoutInflater.from(context).inflate(R.layout.view_terms_character_card_style, interlocutionContentViewHolder.llQueryContent);
                TextView tvAnswerTitle = view.findViewById(R.id.tv_answer_title);
                TextView tvAnswerSound = view.findViewById(R.id.tv_answer_sound);
                TextView tvAnswerMeaning = view.findViewById(R.id.tv_answer_meaning);
                if (result.getAnswer().get(0).getChinese() != null && result.getAnswer().get(0).getChinese().getYinyi() != null && result.getAnswer().get(0).getChinese().getYinyi().size() > 0) {
                    tvAnswerSound.setText(context.getResources().getString(R.string.chinese_pronunciation) + result.getAnswer().get(0).getChinese().getYinyi().get(0).getSound());
                    tvAnswerMeaning.setText(context.getResources().getString(R.string.chinese_explain) + result.getAnswer().get(0).getChinese().getYinyi().get(0).getMeaning());
                    tvAnswerTitle.setText("" + result.getAnswer().get(0).getEntityBean());
                }
                RelativeLayout answerContent = view.findViewById(R.id.rl_answer_content);
                onClickListener(interlocutionContentViewHolder, position, result, answerContent);
                //显示诗词
            } else if (result.getAnswer().get(0) != null && result.getAnswer().get(0).getChinese() != null && result.getAnswer().get(0).getChinese().getType() != null && result.getAnswer().get(0).getChinese().getType().equals("poetry")) {
                // Poetry card: shows author, title and the entity text with the user's query
                // highlighted.
                view = LayoutInflater.from(context).inflate(R.layout.view_poetry_character_card_style, interlocutionContentViewHolder.llQueryContent);
                TextView tvAnswerTitle = view.findViewById(R.id.tv_answer_title);
                TextView tvAnswerAuthor = view.findViewById(R.id.tv_answer_author);
                TextView tvAnswerContent = view.findViewById(R.id.tv_answer_content);
                tvAnswerAuthor.setText(result.getAnswer().get(0).getChinese().getAuthor());
                String content = result.getAnswer().get(0).getEntityBean();

                // The first occurrence of the query is split out and appended as a red span. For
                // example, content "床前明月光" with query "明月" gives "床前", then red "明月", then "光". If
                // the query is absent, the plain text is shown.
                if (content.indexOf(result.getQuery()) >= 0) {
                    tvAnswerContent.append(content.substring(0, content.indexOf(result.getQuery())));
                    tvAnswerContent.append(getSpannableString(result.getQuery(), false));
                    tvAnswerContent.append(content.substring(content.indexOf(result.getQuery()) + result.getQuery().length()));
                } else {
                    tvAnswerContent.setText(content);
                }
                tvAnswerTitle.setText(result.getAnswer().get(0).getChinese().getTitle());
                RelativeLayout answerContent = view.findViewById(R.id.rl_answer_content);
                onClickListener(interlocutionContentViewHolder, position, result, answerContent);
            }
        } else {
            //显示普通信息
            view = showCharacterCard(interlocutionContentViewHolder, position, result, view);
        }

        return view;
    }

    /**
     * Single character card showing sound, stroke count, stroke order, meaning and image. It reads
     * the first yinyi entry and the chinese data without checks, so both must be present.
     */
    @NonNull
    private View showWordView(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, int position, final BaseResponse result) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.view_word_character_card_style, interlocutionContentViewHolder.llQueryContent);

        TextView tvAnswerSound = view.findViewById(R.id.tv_answer_sound);
        TextView tvAnswerNum = view.findViewById(R.id.tv_answer_stroke_number);
        TextView tvAnswerStrokeOrder = view.findViewById(R.id.tv_answer_strokeorder);
        TextView tvAnswerMeaning = view.findViewById(R.id.tv_answer_meaning);
        ImageView imagAnswer = view.findViewById(R.id.image_answer);
        // The sound is wrapped in brackets after the label, as label + "[" + sound + "]".
        tvAnswerSound.setText(context.getResources().getString(R.string.chinese_sound) + "[" + result.getAnswer().get(0).getChinese().getYinyi().get(0).getSound() + "]");
        tvAnswerNum.setText(context.getResources().getString(R.string.chinese_stroke_number) + result.getAnswer().get(0).getChinese().getNum());
        // The stroke order line is hidden when there is no stroke data, and its text is still set
        // with nullToEmpty.
        tvAnswerStrokeOrder.setVisibility(result.getAnswer().get(0).getChinese().getStroke() != null ? View.VISIBLE : View.GONE);
        tvAnswerStrokeOrder.setText(context.getResources().getString(R.string.chinese_stroke_order1) + TextUtil.nullToEmpty(result.getAnswer().get(0).getChinese().getStroke()));
        tvAnswerMeaning.setText(context.getResources().getString(R.string.chinese_meaning) + result.getAnswer().get(0).getChinese().getYinyi().get(0).getMeaning());
        Glide.with(context).load(result.getAnswer().get(0).getImg()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(imagAnswer);
        RelativeLayout answerContent = view.findViewById(R.id.rl_answer_content);
        onClickListener(interlocutionContentViewHolder, position, result, answerContent);
        return view;
    }

    /**
     * Generic card used when no special layout applies. The view argument is ignored and a fresh
     * card is inflated into the container. The main text is scrollable, and the description and
     * image appear only when present.
     */
    @NonNull
    private View showCharacterCard(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, int position, final BaseResponse result, View view) {
        View cardView;
        cardView = LayoutInflater.from(context).inflate(R.layout.view_character_card_style, interlocutionContentViewHolder.llQueryContent);
        final MyTextView tvAnswer = cardView.findViewById(R.id.tv_anser_entity);
        tvAnswer.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvAnswerDec = cardView.findViewById(R.id.tv_answer_dec);
        ImageView imagAnswer = cardView.findViewById(R.id.image_answer);
        // An entity answer shows its entity text; any other answer type shows its value. Null
        // becomes empty text.
        tvAnswer.setText(result.getAnswertype().equals("entity") ? (result.getAnswer().get(0).getEntityBean() != null ? result.getAnswer().get(0).getEntityBean() : "") :
                (result.getAnswer().get(0).getValue() != null ? result.getAnswer().get(0).getValue() : ""));
        onClickListener(interlocutionContentViewHolder, position, result, tvAnswer);

        if (!TextUtils.isEmpty(result.getAnswer().get(0).getDesc())) {
            tvAnswerDec.setVisibility(View.VISIBLE);
            tvAnswerDec.setText("" + result.getAnswer().get(0).getDesc());
            onClickListener(interlocutionContentViewHolder, position, result, tvAnswerDec);
        }
        if (!TextUtils.isEmpty(result.getAnswer().get(0).getImg())) {
            imagAnswer.setVisibility(View.VISIBLE);
            Glide.with(context).load(result.getAnswer().get(0).getImg()).apply(new RequestOptions()
                    .placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(imagAnswer);
        }
        LinearLayout answerContent = cardView.findViewById(R.id.rl_answer_content);
        onClickListener(interlocutionContentViewHolder, position, result, answerContent);
        return cardView;
    }

    /**
     * Handles the "text" type. Srcid and, for question pairs, the show flag and show type choose
     * among a question-and-answer card, a guide list, several text card layouts and the conversion
     * card.
     */
    @NonNull
    private View showTextAnswer(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, int position, BaseResponse result) {
        View view;
        // For question pairs, a show flag other than 1 gives a question-and-answer card. A show
        // flag of 1 with show type GuideList gives a guide list. Any other show flag of 1 gives a
        // plain text card.
        if (result.getSrcid().equals(context.getResources().getString(R.string.srcid_qapair))) {
            //判断是否本地引导列表
            if (result.getAnswer().get(0).getShow_flag() != 1) {
                // Both the answer text and the whole content block open the first answer's link.
                view = LayoutInflater.from(context).inflate(R.layout.view_ask_answer_card_style, interlocutionContentViewHolder.llQueryContent);
                TextView tvAsk = view.findViewById(R.id.tv_ask_entity);
                TextView tvAnswer = view.findViewById(R.id.tv_answer_entity);
                tvAsk.setText(context.getResources().getString(R.string.content_ask) + result.getAnswer().get(0).getQuestion());
                tvAnswer.setText(context.getResources().getString(R.string.content_answer) + result.getAnswer().get(0).getText());
                onClickListener(interlocutionContentViewHolder, position, result, tvAnswer);
                RelativeLayout answerContent = view.findViewById(R.id.rl_answer_content);
                onClickListener(interlocutionContentViewHolder, position, result, answerContent);

            } else if (result.getAnswer().get(0).getShowtype() != null && result.getAnswer().get(0).getShowtype().equals("GuideList")) {
                // Same guide card as the GuideList answer type, with five random prompts.
                view = showGuidListView(interlocutionContentViewHolder, result);

            } else {
                // Plain scrollable text, empty when the first answer has no text.
                view = LayoutInflater.from(context).inflate(R.layout.view_text_card_style, interlocutionContentViewHolder.llQueryContent);
                MyTextView tvAnswerMsg = view.findViewById(R.id.tv_answer_msg);
                tvAnswerMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
                tvAnswerMsg.setText(!TextUtils.isEmpty(result.getAnswer().get(0).getText()) ? "" + result.getAnswer().get(0).getText() : "");
                onClickListener(interlocutionContentViewHolder, position, result, tvAnswerMsg);
            }
        } else if (result.getSrcid().equals("1959") || result.getSrcid().equals("1992")) {
            // These two srcids use the text card with a wrap-content height instead of the
            // layout's own height.
            view = LayoutInflater.from(context).inflate(R.layout.view_text_card_style, interlocutionContentViewHolder.llQueryContent);
            MyTextView tvAnswerMsg = view.findViewById(R.id.tv_answer_msg);
            tvAnswerMsg.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            tvAnswerMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvAnswerMsg.setText(!TextUtils.isEmpty(result.getAnswer().get(0).getText()) ? "" + result.getAnswer().get(0).getText() : "");
            onClickListener(interlocutionContentViewHolder, position, result, tvAnswerMsg);
        } else if (result.getSrcid().equals("1230") || result.getSrcid().equals("1260")) {
            // These two srcids show text only, with no click handler, so tapping does not open a
            // link.
            view = LayoutInflater.from(context).inflate(R.layout.view_answer_text_card_style, interlocutionContentViewHolder.llQueryContent);
            TextView tvAnswerMsg = view.findViewById(R.id.tv_answer_entity);
            tvAnswerMsg.setText(!TextUtils.isEmpty(result.getAnswer().get(0).getText()) ? "" + result.getAnswer().get(0).getText() : "");
        } else if (result.getSrcid().equals("1261") || result.getSrcid().equals("1220")) {
            //换算
            view = showConversionView(interlocutionContentViewHolder, result);
        } else if (result.getSrcid().equals("1330") || result.getSrcid().equals("1100")) {
            //展示笑话的样式
            view = LayoutInflater.from(context).inflate(R.layout.view_joke_card_style, interlocutionContentViewHolder.llQueryContent);
            // Shared layout for srcids 1330 and 1100; wrap-content height and scrolling as in the
            // text cards.
            MyTextView tvAnswerMsg = view.findViewById(R.id.tv_answer_msg);
            tvAnswerMsg.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            tvAnswerMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            // 1330 is start-aligned, while 1100 is centred.
            tvAnswerMsg.setGravity(result.getSrcid().equals("1330") ? Gravity.START : Gravity.CENTER_HORIZONTAL);
            // "<br>" tags in the text become line breaks.
            tvAnswerMsg.setText(!TextUtils.isEmpty(result.getAnswer().get(0).getText()) ? "" + result.getAnswer().get(0).getText().replace("<br>", "\n") : "");
            onClickListener(interlocutionContentViewHolder, position, result, tvAnswerMsg);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_text_card_style, interlocutionContentViewHolder.llQueryContent);
            MyTextView tvAnswerMsg = view.findViewById(R.id.tv_answer_msg);
            tvAnswerMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvAnswerMsg.setText(!TextUtils.isEmpty(result.getAnswer().get(0).getText()) ? "" + result.getAnswer().get(0).getText() : "");
            onClickListener(interlocutionContentViewHolder, position, result, tvAnswerMsg);
        }
        return view;
    }

    /**
     * Unit conversion card: source and target units and values, plus a title. For 1220 it also
     * shows an update time tip that is saved to the database.
     */
    @NonNull
    private View showConversionView(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, BaseResponse result) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.view_conversion_card_style, interlocutionContentViewHolder.llQueryContent);
        TextView tvAnswerMsg = view.findViewById(R.id.tv_answer_entity);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSourceUtil = view.findViewById(R.id.tv_source_util);
        TextView tvSourceValue = view.findViewById(R.id.tv_source_value);
        TextView tvTargetUtil = view.findViewById(R.id.tv_target_util);
        TextView tvTaggetValue = view.findViewById(R.id.tv_target_value);
        tvAnswerMsg.setText(TextUtil.nullToEmpty(result.getAnswer().get(0).getText()));
        // A missing title becomes "汇率换算" for 1220 and empty text for other srcids.
        tvTitle.setText(result.getAnswer().get(0).getTitle() != null ? result.getAnswer().get(0).getTitle() :
                (result.getSrcid().equals("1220") ? "汇率换算" : ""));
        tvSourceUtil.setText(TextUtil.nullToEmpty(result.getAnswer().get(0).getSource_unit()));
        tvSourceValue.setText(TextUtil.nullToEmpty(result.getAnswer().get(0).getSource_value()));
        tvTargetUtil.setText(TextUtil.nullToEmpty(result.getAnswer().get(0).getTarget_unit()));
        tvTaggetValue.setText(TextUtil.nullToEmpty(result.getAnswer().get(0).getTarget_value()));
        // The tip shows the answer's date, or the current time if there is none.
        if (result.getSrcid().equals("1220")) {
            TextView tvTips = view.findViewById(R.id.tv_answer_tips);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("更新时间：" + (result.getAnswer().get(0).getDate() != null ? result.getAnswer().get(0).getDate() : AppUtil.getInstance().getDateTime(System.currentTimeMillis())) + " 数据仅供参考");
            // Storing the time it first showed keeps the tip fixed when the row is rebound later,
            // instead of moving to the current time on each bind.
            result.getAnswer().get(0).setDate(result.getAnswer().get(0).getDate() != null ? result.getAnswer().get(0).getDate() : AppUtil.getInstance().getDateTime(System.currentTimeMillis()));
            SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().update(result);
        }
        return view;
    }

    /**
     * Shows a task reply as a text card and runs the task once. TaskExecution runs it, then the
     * record is stored with flag "5" so rebinding the row does not run it again.
     */
    private void taskServiceBot(@NonNull InterlocutionContentViewHolder interlocutionContentViewHolder, int position, BaseResponse result) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_title_card_style, interlocutionContentViewHolder.llQueryContent);
        TextView tvAnswerMsg = view.findViewById(R.id.tv_answer_msg);
        tvAnswerMsg.setText(contents.get(position).getContent().trim());
        // The error report is wired here because this path returns no view to onBindViewHolder.
        reportResult(interlocutionContentViewHolder, position, result, view);

        // 未执行过的任务直接执行
        if (result.getAnswer() != null && result.getAnswer().get(0) != null && result.getAnswer().get(0).getTaskvalue() != null && result.getAnswer().get(0)
                .getTaskvalue().getTask_type() != null && (result.getAnswer().get(0).getTaskvalue().getFlag() == null
                || !result.getAnswer().get(0).getTaskvalue().getFlag().equals("5"))) {
            // The task runs only if the first answer has a task value with a task type and its
            // flag is null or not "5".
            TaskExecution.getInstance().doTask(context, result);
            //更新本地数据库
            SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().delete(result);
            // The flag is set between the delete and the insert, so the stored record carries the
            // executed mark.
            result.getAnswer().get(0).getTaskvalue().setFlag("5");
            SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().insert(result);
        }

    }


    /**
     * Makes the card's error icon open a list of feedback choices for this record. Cards without
     * the icon are left alone.
     */
    private void reportResult(@NonNull final InterlocutionContentViewHolder interlocutionContentViewHolder, final int position, final BaseResponse result, View view) {
        final ImageView tvEorrorReport = view.findViewById(R.id.answer_msg_error_report);
        if (tvEorrorReport != null) {
            tvEorrorReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag check drops taps that come from a holder now showing a different
                    // position.
                    if (position == (int) interlocutionContentViewHolder.llQueryContent.getTag()) {
                        //弹出错误反馈选项
                        reportErrorAnswerMsg(tvEorrorReport, result);
                    }
                }
            });
        }
    }


    /**
     * Makes the given view open the first answer's detail link and send a click report. Like
     * reportResult, it ignores taps from a rebound holder.
     */
    private void onClickListener(@NonNull final InterlocutionContentViewHolder interlocutionContentViewHolder, final int position, final BaseResponse result, View tvAnswer) {
        tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports always use answer 0, which matches the link showDetailAnswer opens.
                if (position == (int) interlocutionContentViewHolder.llQueryContent.getTag()) {
                    //打开答案详情链接
                    showDetailAnswer(result);
                    //上报
                    reportEnventLink(result, 0);
                }
            }
        });
    }

    /**
     * Sends one link click to three analytics channels. HiAnalytics gets srcid, link, query and
     * app version. MobclickAgent gets srcid and version. AgcConnectUtil gets all four in a Bundle.
     */
    private void reportEnventLink(BaseResponse result, int position) {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        LinkedHashMap<String, String> mobclickMaps = new LinkedHashMap<>();
        maps.put("InterlocutionContent_click_srcid", "" + result.getSrcid());
        // position indexes result.getAnswer(), so it must be a valid answer position.
        maps.put("InterlocutionContent_click_url", "" + result.getAnswer().get(position).getLink());
        maps.put("InterlocutionContent_click_query", "" + result.getQuery());
        maps.put("app_version", AppUtil.getVersion(context, "name"));
        HiAnalyticsUtil.reportEvent("6003", maps);
        mobclickMaps.put("InterlocutionContent_click_srcid", "" + result.getSrcid());
        mobclickMaps.put("app_version", AppUtil.getVersion(context, "name"));
        // The MobclickAgent event id depends on CommonConfig.IS_RELEASE; the other two channels
        // always use the same ids.
        MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), CommonConfig.IS_RELEASE ? "6103" : "6003", mobclickMaps);
        Bundle bundle = new Bundle();
        bundle.putString("InterlocutionContent_click_srcid", "" + result.getSrcid());
        bundle.putString("InterlocutionContent_click_url", "" + result.getAnswer().get(position).getLink());
        bundle.putString("InterlocutionContent_click_query", "" + result.getQuery());
        bundle.putString("app_version", AppUtil.getVersion(context, "name"));
        AgcConnectUtil.reportEvent("AGC_6003", bundle);

    }

    /**
     * Wraps the whole string in one clickable span whose tap only logs. isClick picks blue
     * underlined text when true and red text without underline when false.
     */
    @NonNull
    private SpannableString getSpannableString(String center, final boolean isClick) {
        SpannableString spannableString = new SpannableString(center);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.e("tAG", widget.toString());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colour and underline are applied every time the span is drawn, so they override
                // the text view's own link styling.
                ds.setColor(isClick ? Color.BLUE : Color.RED);
                ds.setUnderlineText(isClick);
            }
        };
        spannableString.setSpan(clickableSpan, 0, center.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Opens a popup with the popuitem choices anchored to the error icon. The chosen item's text
     * is reported with the query and the popup closes.
     */
    private void reportErrorAnswerMsg(View view, final BaseResponse
            result) {
        final String query = result.getQuery();
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        final String[] list = context.getResources().getStringArray(R.array.popuitem);
        ListPopuAdapter listPopuAdapter = new ListPopuAdapter(context, list);
        listPopupWindow.setAdapter(listPopuAdapter);
        // 350 is passed to ViewUtil with end gravity and zero offsets; how it is used depends on
        // ViewUtil.showPopuMenu.
        ViewUtil.showPopuMenu(listPopupWindow, view, 350, Gravity.END
                , 0, 0, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        //上报所选的错误反馈项
                        reportEvent(result, "reportError_click_query", query, "app_version", AppUtil.getVersion(context, "name"), list[position]);
                        listPopupWindow.dismiss();
                    }
                });
    }

    /**
     * Sends one error report to the same three analytics channels as link clicks. queryText and
     * versionText are used as keys only in the HiAnalytics map. MobclickAgent and AgcConnectUtil
     * use fixed keys, and the Bundle reads the query from result again.
     */
    final void reportEvent(BaseResponse result, String queryText, String query, String versionText, String version, String itemText) {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        LinkedHashMap<String, String> mobclickMaps = new LinkedHashMap<>();
        maps.put("reportError_click_srcid", "" + result.getSrcid());
        // Keys come from the caller, so the HiAnalytics entries follow whatever names
        // reportErrorAnswerMsg passes.
        maps.put(queryText, query);
        maps.put(versionText, version);
        maps.put("reportError_click_item_text", itemText);
        HiAnalyticsUtil.reportEvent("3002", maps);
        mobclickMaps.put("reportError_click_srcid", "" + result.getSrcid());
        mobclickMaps.put("app_version", AppUtil.getVersion(context, "name"));
        MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), CommonConfig.IS_RELEASE ? "3102" : "3002", mobclickMaps);
        Bundle bundle = new Bundle();
        bundle.putString("reportError_click_srcid", "" + result.getSrcid());
        bundle.putString("reportError_click_query", "" + result.getQuery());
        bundle.putString("reportError_click_item_text", itemText);
        bundle.putString("app_version", AppUtil.getVersion(context, "name"));
        AgcConnectUtil.reportEvent("AGC_3002", bundle);

    }

    /**
     * Opens the first answer's link in LinkingWebActivity when it is non-empty. The context must
     * be an Activity.
     */
    private void showDetailAnswer(BaseResponse result) {
        if (!TextUtils.isEmpty(result.getAnswer().get(0).getLink())) {
            Intent intent = new Intent((Activity) context, LinkingWebActivity.class);
            intent.putExtra("Linking", result.getAnswer().get(0).getLink());
            ((Activity) context).startActivity(intent);
        }
    }


    /**
     * 与Adapter建立关联，用于增加一个item时刷新RecyclerView
     */
    public void addItem(BaseResponse messageContent) {
        // Appends one record and animates only its row instead of redrawing the list. Failures are
        // logged and not thrown.
        try {
            // The record goes at the end. With three items it becomes index 3, the position passed
            // to notifyItemInserted.
            contents.add(messageContent);
            //数据插入后的回调，填入位置即可
            notifyItemInserted(contents.size() - 1);
        } catch (Exception e) {
            LogUtil.i("TAG", e.getMessage());
        }
    }

    /**
     * The id equals the position, so an item's id changes if items before it are removed or
     * inserted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * contents is created with the adapter, so this normally returns its size; the null check
     * returns 0 otherwise.
     */
    @Override
    public int getItemCount() {
        if (contents != null) {
            return contents.size();
        }
        return 0;
    }

    /**
     * Holds the one container that each bind clears and fills with a card. Its tag records the
     * bound position for the click checks.
     */
    class InterlocutionContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills this field from the row layout in the constructor.
         */
        @BindView(R.id.ll_query_content)
        LinearLayout llQueryContent;

        public InterlocutionContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
