package com.example.pwx.demo.adapter;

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
 * 引导语列表：每一行以位置为 tag，点击交给传入的监听
 */
public class GuideDialogAdapter extends RecyclerView.Adapter<GuideDialogAdapter.GuideViewHolder> {
    private final List<String> datas = new ArrayList<>();
    private final View.OnClickListener onClickListener;

    public GuideDialogAdapter(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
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

    /**
     * Returns the live list. Changing it without refreshData leaves the shown rows out of step.
     */
    public List<String> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        holder.tvText.setText(datas.get(position));
        // The tag holds the bound position as an Integer, which the shared listener reads to tell
        // rows apart.
        holder.itemView.setTag(position);
        // One listener is shared by all rows; it receives the row view, whose tag identifies the
        // row.
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class GuideViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }
}
