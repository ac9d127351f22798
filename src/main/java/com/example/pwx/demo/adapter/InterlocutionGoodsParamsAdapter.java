/*
 * Shows a list of strings, one per cell, in the view_goods_compare_child layout, and styles each
 * cell by its position. Positions 0 and 2 go through TextUtil.price, and the rest show their value
 * or "--" when empty. Every position of the form 3k + 1 ends with the main_line_border_gray text
 * color.
 */
package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.pwx.demo.R;
import com.example.pwx.demo.utl.TextUtil;

import java.util.List;

public class InterlocutionGoodsParamsAdapter extends BaseRecycleAdapter<InterlocutionGoodsParamsAdapter.InterlocutionGoodsParamsViewHolder> {
    private Context context;
    List<String> list;

    public InterlocutionGoodsParamsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public InterlocutionGoodsParamsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterlocutionGoodsParamsViewHolder(LayoutInflater.from(context).inflate(R.layout.view_goods_compare_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionGoodsParamsViewHolder interlocutionGoodsParamsViewHolder, final int position) {
        // The tag is set to the bound position just before the check below reads it back, so that
        // check passes whenever the list is non-empty.
        interlocutionGoodsParamsViewHolder.tvParam1.setTag(position);
        if (list.size() > 0 && position == (Integer) interlocutionGoodsParamsViewHolder.tvParam1.getTag()) {
            // Positions 0 and 2 get a "¥" prefix with the trailing zeros after the point removed,
            // in orange-red, so "2999.0" shows as "¥2999" and "2999.50" as "¥2999.5". Other
            // positions show the string, or "--" when empty, in gray.
            if (position==0 || position == 2) {
                // TextUtil.price gets the raw string, and an empty price gets no "--" substitute.
                interlocutionGoodsParamsViewHolder.tvParam1.setText("\u00A5" + TextUtil.price(list.get(position)));
                interlocutionGoodsParamsViewHolder.tvParam1.setTextColor(context.getResources().getColor(R.color.orangered));
            } else {
                if (!TextUtils.isEmpty(list.get(position))) {
                    interlocutionGoodsParamsViewHolder.tvParam1.setText(list.get(position));
                }else {
                    interlocutionGoodsParamsViewHolder.tvParam1.setText("--");
                }
                    interlocutionGoodsParamsViewHolder.tvParam1.setTextColor(context.getResources().getColor(R.color.text_gray));
            }
            // This overrides the color chosen above for positions 1, 4, 7 and so on. Position 1
            // therefore ends in main_line_border_gray rather than text_gray, while positions 0 and
            // 2 keep orangered.
            if (position % 3 == 1) {
                interlocutionGoodsParamsViewHolder.tvParam1.setTextColor(context.getResources().getColor(R.color.main_line_border_gray));
            }
        }

    }


    @Override
    public int getItemCount() {
        // There is one cell per string, empty strings included.
        return list.size();
    }

    class InterlocutionGoodsParamsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_param1)
        TextView tvParam1;

        public InterlocutionGoodsParamsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
