package com.example.pwx.demo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关推荐: one chip per recommendation query; the chip carries its position as tag.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
    private List<RecommendBean> datas = new ArrayList<>();
    private View.OnClickListener onClickListener;

    public RecommendAdapter(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Copies the given elements, so later edits to the caller's list don't show until the next
     * refresh. Null clears every chip.
     */
    public void refreshData(List<RecommendBean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        holder.tvRecommend.setText(datas.get(position).getQuery());
        // Holders are reused, so the tag is set on every bind. The one shared listener tells chips
        // apart only by this position.
        holder.tvRecommend.setTag(position);
        holder.tvRecommend.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecommend;

        RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
        }
    }
}
