/*
 * Binds a list of AnswerBean goods answers into rows of a single layout: an image, a title, a
 * price and six optional spec lines. The image loads through Glide with ic_log as placeholder,
 * error and fallback. The price and spec lines come from the bean's goods bean, and each spec line
 * is shown only when its value is non-empty. Tapping a row opens its link in LinkingWebActivity.
 * The list is kept by reference and read again at bind time and at tap time, with the position
 * captured when the row was bound.
 */
package com.example.pwx.demo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.pwx.demo.utl.TextUtil;

import java.util.List;

public class InterlocutionGoodsAdapter extends BaseRecycleAdapter<InterlocutionGoodsAdapter.InterlocutionGoodsViewHolder> {
    private Context context;
    List<AnswerBean> answerBeans;

    /**
     * context is cast to Activity when a row with a link is tapped, so it must be one.
     */
    public InterlocutionGoodsAdapter(Context context, List<AnswerBean> answerBeans) {
        this.context = context;
        this.answerBeans = answerBeans;
    }

    @NonNull
    @Override
    public InterlocutionGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the list size.
        return new InterlocutionGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recyl_entitylist_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionGoodsViewHolder interlocutionGoodsViewHolder, final int position) {
        // A null bean at this position skips all binding, the click listener included.
        if (answerBeans.size() > 0 && answerBeans.get(position) != null) {
            if (answerBeans.get(position).getImg() != null) {
                Glide.with(context).load(answerBeans.get(position).getImg()).apply(new RequestOptions().placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(interlocutionGoodsViewHolder.imgEntity);
            } else {
                // Clearing first cancels any Glide load still pending for this recycled view, so
                // that load cannot replace the icon later.
                Glide.with(context).clear(interlocutionGoodsViewHolder.imgEntity);
                interlocutionGoodsViewHolder.imgEntity.setImageResource(R.mipmap.ic_log);
            }
            // Setting "" rather than skipping keeps a recycled row from showing the previous
            // title.
            interlocutionGoodsViewHolder.tvGoodsTitle.setText(answerBeans.get(position).getEntityBean() != null ? answerBeans.get(position).getEntityBean() : "");
            // Price and spec lines are set only when a goods bean exists. Otherwise the price is
            // empty and the spec lines are hidden.
            if (answerBeans.get(position).getGoodsBean() != null) {
                // A null price shows as empty. Otherwise the text is "价格：¥" plus the price with
                // the trailing zeros after its point removed, so "1999.0" becomes "1999" and
                // "10.50" becomes "10.5".
                interlocutionGoodsViewHolder.tvGoodsPrice.setText((answerBeans.get(position).getGoodsBean() != null && answerBeans.get(position).getGoodsBean().getPrice() == null) ? "" : "价格：¥" + TextUtil.price(answerBeans.get(position).getGoodsBean().getPrice()));
                // Each spec view follows the same pair of lines. It is visible only for a
                // non-null, non-empty value, and its text is a label plus the value, so a front
                // camera value X shows as "前置：X".
                interlocutionGoodsViewHolder.tvBeforeCamora.setVisibility(answerBeans.get(position).getGoodsBean().getBeforCamera() != null && !TextUtils.isEmpty(answerBeans.get(position).getGoodsBean().getBeforCamera()) ? View.VISIBLE : View.GONE);
                // An empty value still gets the bare label as text, but the line above keeps the
                // view hidden.
                interlocutionGoodsViewHolder.tvBeforeCamora.setText(answerBeans.get(position).getGoodsBean().getBeforCamera() != null ? "前置：" + answerBeans.get(position).getGoodsBean().getBeforCamera() : "");

                interlocutionGoodsViewHolder.tvBackCamora.setVisibility(answerBeans.get(position).getGoodsBean().getBackCamera() != null && !TextUtils.isEmpty(answerBeans.get(position).getGoodsBean().getBackCamera()) ? View.VISIBLE : View.GONE);
                interlocutionGoodsViewHolder.tvBackCamora.setText(answerBeans.get(position).getGoodsBean().getBackCamera() != null ? "后置：" + answerBeans.get(position).getGoodsBean().getBackCamera() : "");

                interlocutionGoodsViewHolder.tvScreenRecolution.setVisibility(answerBeans.get(position).getGoodsBean().getScreenResolution() != null && !TextUtils.isEmpty(answerBeans.get(position).getGoodsBean().getScreenResolution()) ? View.VISIBLE : View.GONE);
                interlocutionGoodsViewHolder.tvScreenRecolution.setText(answerBeans.get(position).getGoodsBean().getScreenResolution() != null ? "分辨率：" + answerBeans.get(position).getGoodsBean().getScreenResolution() : "");

                interlocutionGoodsViewHolder.tvScreenSize.setVisibility(answerBeans.get(position).getGoodsBean().getScreenSize() != null && !TextUtils.isEmpty(answerBeans.get(position).getGoodsBean().getScreenSize()) ? View.VISIBLE : View.GONE);
                interlocutionGoodsViewHolder.tvScreenSize.setText(answerBeans.get(position).getGoodsBean().getScreenSize() != null ? "屏幕大小：" + answerBeans.get(position).getGoodsBean().getScreenSize() : "");

                interlocutionGoodsViewHolder.tvCpu.setVisibility(answerBeans.get(position).getGoodsBean().getCPU() != null && !TextUtils.isEmpty(answerBeans.get(position).getGoodsBean().getCPU()) ? View.VISIBLE : View.GONE);
                interlocutionGoodsViewHolder.tvCpu.setText(answerBeans.get(position).getGoodsBean().getCPU() != null ? "CPU：" + answerBeans.get(position).getGoodsBean().getCPU() : "");

                // Battery capacity is the last of six specs handled alike. Adding one means a
                // view, a binding id, a visibility-and-text pair here and a GONE line in the else
                // branch.
                interlocutionGoodsViewHolder.tvBaletery.setVisibility(answerBeans.get(position).getGoodsBean().getBatteryCapacity() != null && !TextUtils.isEmpty(answerBeans.get(position).getGoodsBean().getBatteryCapacity()) ? View.VISIBLE : View.GONE);
                interlocutionGoodsViewHolder.tvBaletery.setText(answerBeans.get(position).getGoodsBean().getBatteryCapacity() != null ? "电池容量：" + answerBeans.get(position).getGoodsBean().getBatteryCapacity() : "");
            } else {
                // Clearing the price and hiding all six spec views keeps a recycled row from
                // showing specs from a previous goods bean.
                interlocutionGoodsViewHolder.tvGoodsPrice.setText("");
                interlocutionGoodsViewHolder.tvBeforeCamora.setVisibility(View.GONE);
                interlocutionGoodsViewHolder.tvBackCamora.setVisibility(View.GONE);
                interlocutionGoodsViewHolder.tvScreenRecolution.setVisibility(View.GONE);
                interlocutionGoodsViewHolder.tvScreenSize.setVisibility(View.GONE);
                interlocutionGoodsViewHolder.tvCpu.setVisibility(View.GONE);
                interlocutionGoodsViewHolder.tvBaletery.setVisibility(View.GONE);
            }
            // A tap only opens the link, with no app launch as in InterlocutionEntityAdapter. An
            // empty link does nothing.
            interlocutionGoodsViewHolder.llEntity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time, while the bean is read from the
                    // list at tap time.
                    if (!TextUtils.isEmpty(answerBeans.get(position).getLink())) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent(activity, LinkingWebActivity.class);
                        // LinkingWebActivity receives the link under the extra key "Linking".
                        intent.putExtra("Linking", answerBeans.get(position).getLink());
                        activity.startActivity(intent);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // The row count is the full list size, null beans included; those rows stay unbound.
        return answerBeans.size();
    }

    /**
     * ButterKnife fills these fields through the matching _ViewBinding class. vLine is bound, but
     * this adapter never changes its visibility.
     */
    class InterlocutionGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_entity)
        ImageView imgEntity;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_beforeCamora)
        TextView tvBeforeCamora;
        @BindView(R.id.tv_backCamora)
        TextView tvBackCamora;
        @BindView(R.id.tv_screen_recolution)
        TextView tvScreenRecolution;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_screen_size)
        TextView tvScreenSize;
        @BindView(R.id.tv_cpu)
        TextView tvCpu;
        @BindView(R.id.tv_baletery)
        TextView tvBaletery;
        @BindView(R.id.ll_entity)
        LinearLayout llEntity;
        @BindView(R.id.v_line)
        View vLine;

        public InterlocutionGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
