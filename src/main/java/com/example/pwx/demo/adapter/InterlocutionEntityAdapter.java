/*
 * Binds a list of AnswerBean answers into rows and picks one of two row layouts from the list
 * size. With four or more answers each row shows only an image and a name; with fewer, it also
 * fills a title, description, director line, release date and divider. Images load through Glide
 * with ic_log as placeholder, error and fallback. Tapping a row launches an installed app when
 * AppUtil maps the row's name to a package, and otherwise opens the row's link in
 * LinkingWebActivity. The list is kept by reference and read again at bind time and at tap time.
 */
package com.example.pwx.demo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.pwx.demo.LinkingWebActivity;
import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.utl.AppUtil;

import java.util.List;

public class InterlocutionEntityAdapter extends BaseRecycleAdapter<InterlocutionEntityAdapter.InterlocutionEntityViewHolder> {
    private Context context;
    List<AnswerBean> answerBeans;
    private String srcid;

    /**
     * context is cast to Activity when a row with a link is tapped, so it must be one.
     */
    public InterlocutionEntityAdapter(Context context, List<AnswerBean> answerBeans, String srcid) {
        this.context = context;
        this.answerBeans = answerBeans;
        this.srcid = srcid;
    }

    @NonNull
    @Override
    public InterlocutionEntityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InterlocutionEntityViewHolder holder;
        // The layout depends on the whole list size, not on viewType, so all rows share it: 4
        // answers pick layout_recyl_entity_pic and 3 pick layout_recyl_entity_pic_little.
        // onBindViewHolder repeats the same test, so the two must agree.
        if (answerBeans.size() >= 4) {
            holder = new InterlocutionEntityViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recyl_entity_pic, parent, false));
        } else {
            holder = new InterlocutionEntityViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recyl_entity_pic_little, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionEntityViewHolder interlocutionEntityViewHolder, final int position) {
        // A null bean at this position skips all binding.
        if (answerBeans.size() > 0 && answerBeans.get(position) != null) {
            if (answerBeans.get(position).getImg() != null) {
                Glide.with(context).load(answerBeans.get(position).getImg()).apply(new RequestOptions().placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(interlocutionEntityViewHolder.imgEntity);
            } else {
                // Clearing first cancels any Glide load still pending for this recycled view, so
                // that load cannot replace the icon later.
                Glide.with(context).clear(interlocutionEntityViewHolder.imgEntity);
                interlocutionEntityViewHolder.imgEntity.setImageResource(R.mipmap.ic_log);
            }
            String name;
            // The entity name wins over value. The chosen name is both the row label and the key
            // for the app lookup on tap.
            if (answerBeans.get(position).getEntityBean() != null) {
                name = answerBeans.get(position).getEntityBean();
            } else {
                name = answerBeans.get(position).getValue();
            }
            if (answerBeans.size() >= 4) {
                interlocutionEntityViewHolder.tvEntityDec.setText(name);
            } else {
                interlocutionEntityViewHolder.tvEntityDec.setText(answerBeans.get(position).getDesc());
                interlocutionEntityViewHolder.tvEntityTitle.setText(name);
                // The layout's four lines, less one for each extra line shown below.
                interlocutionEntityViewHolder.tvEntityDec.setMaxLines(4);
                // Directors are joined with "、", so [A, B] shows as "导演：A、B". The shown line takes
                // one line from the description.
                if (answerBeans.get(position).getDirector() != null && answerBeans.get(position).getDirector().size() > 0) {
                    interlocutionEntityViewHolder.tvEntityDirector.setVisibility(View.VISIBLE);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String director : answerBeans.get(position).getDirector()) {
                        if (stringBuffer.length() == 0) {
                            stringBuffer.append(director);
                        } else {
                            stringBuffer.append("、");
                            stringBuffer.append(director);
                        }
                    }
                    interlocutionEntityViewHolder.tvEntityDirector.setText("导演：" + stringBuffer.toString());
                    interlocutionEntityViewHolder.tvEntityDec.setMaxLines(interlocutionEntityViewHolder.tvEntityDec.getMaxLines() - 1);
                } else {
                    interlocutionEntityViewHolder.tvEntityDirector.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(answerBeans.get(position).getRegionalReleaseDate())) {
                    interlocutionEntityViewHolder.tvEntityRelateDate.setVisibility(View.VISIBLE);
                    interlocutionEntityViewHolder.tvEntityRelateDate.setText("上映时间：" + answerBeans.get(position).getRegionalReleaseDate());
                    // With director and date both shown, the description ends at 4 − 1 − 1 = 2
                    // lines. The reset to 4 above keeps recycled rows from shrinking further.
                    interlocutionEntityViewHolder.tvEntityDec.setMaxLines(interlocutionEntityViewHolder.tvEntityDec.getMaxLines() - 1);

                } else {
                    interlocutionEntityViewHolder.tvEntityRelateDate.setVisibility(View.GONE);
                }
                // Only the last row hides its divider.
                if (answerBeans.size() - 1 == position) {
                    interlocutionEntityViewHolder.vLine.setVisibility(View.GONE);
                } else {
                    interlocutionEntityViewHolder.vLine.setVisibility(View.VISIBLE);
                }
            }
            // A final copy lets the anonymous listener capture the name.
            final String finalName = name;
            interlocutionEntityViewHolder.llEntity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(AppUtil.getAppPackageName(finalName))) {
                        try {
                            // Any exception while resolving or starting the app is caught and
                            // logged, and the link is not tried as a fallback.
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppUtil.getAppPackageName(finalName));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Log.i("TAG", e.getMessage());
                        }
                    } else {
                        // position is the one captured when the row was bound, while the bean is
                        // read from the list at tap time.
                        if (!TextUtils.isEmpty(answerBeans.get(position).getLink())) {
                            Activity activity = (Activity) context;
                            Intent intent = new Intent(activity, LinkingWebActivity.class);
                            // LinkingWebActivity receives the link under the extra key "Linking".
                            intent.putExtra("Linking", answerBeans.get(position).getLink());
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return answerBeans.size();
    }

    /**
     * ButterKnife fills these fields through the matching _ViewBinding class, which requires all
     * seven ids, so both row layouts must contain every one.
     */
    class InterlocutionEntityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_entity)
        ImageView imgEntity;
        @BindView(R.id.tv_entity_dec)
        TextView tvEntityDec;
        @BindView(R.id.tv_entity_title)
        TextView tvEntityTitle;
        @BindView(R.id.tv_entity_director)
        TextView tvEntityDirector;
        @BindView(R.id.tv_entity_relate_date)
        TextView tvEntityRelateDate;
        @BindView(R.id.ll_entity)
        LinearLayout llEntity;
        @BindView(R.id.v_line)
        View vLine;

        public InterlocutionEntityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
