package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.pwx.demo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助页的示例列表，点击一行交给 itemListener
 */
public class ExampleAdapter extends BaseRecycleAdapter<ExampleAdapter.ExampleViewHolder> {
    private final Context context;
    /**
     * A private copy, so later changes to the list passed in do not show until refreshData is
     * called again.
     */
    private final List<String> datas = new ArrayList<>();

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the rows.
     */
    public void refreshData(List<String> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ExampleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guide_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        holder.tvText.setText(datas.get(position));
        // itemListener is read at click time, so a listener set after binding still receives the
        // click.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // Uses the adapter position at click time, because the bound position goes stale
                // once rows move.
                itemListener.setOnItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }
}
