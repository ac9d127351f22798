/*
 * Fills a RecyclerView with place answers: each row shows a picture loaded with Glide, a star
 * rating, a name with optional series, a distance and address line, and a comment and price line,
 * all taken from the AnswerBean and its POIBean. Tapping the container opens LinkingWebActivity
 * with the answer's link. Unlike the other answer adapters here, the holder takes no item
 * listener, so the inherited itemListener is never called from this class.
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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.pwx.demo.LinkingWebActivity;
import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.POIBean;
import com.example.pwx.demo.utl.TextUtil;

import java.util.List;

/**
 * description:点餐
 */

public class InterlocutionPOIAdapter extends BaseRecycleAdapter<InterlocutionPOIAdapter.InterlocutionPOIViewHolder> {

    private Context context;
    List<AnswerBean> answerBeans;

    public InterlocutionPOIAdapter(Context context, List<AnswerBean> answerBeanList) {
        this.context = context;
        answerBeans = answerBeanList;
    }

    @NonNull
    @Override
    public InterlocutionPOIViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyl_poi, parent, false);
        // No listener is passed, so taps are handled only by the container listener set in
        // onBindViewHolder.
        return new InterlocutionPOIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionPOIViewHolder interlocutionPOIViewHolder, int position) {

        interlocutionPOIViewHolder.tvEntityTitle.setTag(position);
        if (answerBeans.size() > 0 && answerBeans.get(position) != null && position == ((int) interlocutionPOIViewHolder.tvEntityTitle.getTag())) {
            // The image is requested only when it is non-null; ic_log stands in while loading, on
            // error and for a null image.
            if (answerBeans.get(position).getImg()!= null) {
                Glide.with(context).load(answerBeans.get(position).getImg()).apply(new RequestOptions().placeholder(R.mipmap.ic_log).error(R.mipmap.ic_log).fallback(R.mipmap.ic_log)).into(interlocutionPOIViewHolder.imgName);
            } else {
                // Clearing cancels any Glide request still running for this recycled view, so an
                // earlier picture cannot replace the image set next.
                Glide.with(context).clear(interlocutionPOIViewHolder.imgName);
                interlocutionPOIViewHolder.imgName.setImageResource(R.mipmap.ic_log);
            }

            POIBean poiBean = answerBeans.get(position).getPoi();
            // Defaults to "0" when there is no POI or no star; a star of "4.5" shows four and a
            // half stars, while a non-numeric one makes parseFloat throw NumberFormatException.
            String rating = "0";
            if (poiBean != null&&poiBean.getStar()!= null&&!TextUtils.isEmpty(poiBean.getStar())) {
                rating = poiBean.getStar();
            }
            interlocutionPOIViewHolder.rbStar.setRating(Float.parseFloat(rating));
            // For example, name "N" with series "S" gives "N(S)"; an empty series gives "N"; no
            // POI or no name gives an empty title.
            String series = poiBean != null && poiBean.getName() != null ? poiBean.getName() + (TextUtils.isEmpty(poiBean.getSeries()) ? "" : "(" + poiBean.getSeries() + ")") : "";
            interlocutionPOIViewHolder.tvEntityTitle.setText(series);
            // For example, distance "800m", area "A" and street "B" give "800m | A-B"; any null
            // part shows as "null".
            String strPosition = poiBean != null ? poiBean.getDistance() + "" + " | " + poiBean.getArea() + "-" + poiBean.getStreet() : "";
            interlocutionPOIViewHolder.tvGeographicalPosition.setText(strPosition);
            // ".0" is stripped from the count and the trailing zeros after the point from the
            // price, e.g. "120.0" and "35.0" give "120 条评论 | 人均 ¥35"; with no comment count the
            // whole line is empty even when a price exists.
            String strCuisine = poiBean == null || TextUtils.isEmpty(poiBean.getComment_num()) ? "" : poiBean.getComment_num().replace(".0", "") + " 条评论 " + (TextUtils.isEmpty(poiBean.getAverage_price()) ? "" : ("| 人均 ¥" + TextUtil.price(poiBean.getAverage_price())));
            interlocutionPOIViewHolder.tvCuisine.setText(strCuisine);
            interlocutionPOIViewHolder.llEntity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // position is the bind-time value captured by this listener; an empty or null
                  // link makes the tap do nothing.
                  if (!TextUtils.isEmpty(answerBeans.get(position).getLink())){
                      // The context must be an Activity here, or the cast throws
                      // ClassCastException on tap.
                      Activity activity = (Activity) context;
                      Intent intent=new Intent(activity, LinkingWebActivity.class);
                      // The link travels under the extra key "Linking".
                      intent.putExtra("Linking",answerBeans.get(position).getLink());
                      activity.startActivity(intent);

                  }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list gives no rows.
        return answerBeans.size();
    }

    class InterlocutionPOIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_poi)
        ImageView imgName;
        @BindView(R.id.tv_entity_title)
        TextView tvEntityTitle;
        @BindView(R.id.tv_geographical_position)
        TextView tvGeographicalPosition;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.rb_star)
        RatingBar rbStar;
        @BindView(R.id.ll_entity)
        LinearLayout llEntity;

        public InterlocutionPOIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
