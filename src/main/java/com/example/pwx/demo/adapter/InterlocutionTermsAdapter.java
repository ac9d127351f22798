/*
 * Shows a list of AnswerBean entries in a RecyclerView as word cells, one inflated cell per entry,
 * each showing the entry's entity text and a divider that is hidden on every third cell. Clicks on
 * a cell go to an optional ItemListener. setItemListener must be called before holders are
 * created, because onCreateViewHolder hands each new holder the listener current at that moment,
 * and holders built earlier keep the old one or null. The list is held by reference, and its size
 * is the item count.
 */
package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;

import java.util.List;

public class InterlocutionTermsAdapter extends RecyclerView.Adapter<InterlocutionTermsAdapter.InterlocutionTermsViewHolder> {
    private Context context;
    /**
     * Read only in onCreateViewHolder; while it is null, holders are built with no listener and
     * their clicks do nothing.
     */
    private ItemListener itemListener;
    List<AnswerBean> answerBeans;
    public InterlocutionTermsAdapter(Context context, List<AnswerBean> answerBeans) {
        this.context = context;
        this.answerBeans = answerBeans;
    }
    @NonNull
    @Override
    public InterlocutionTermsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_interloction_word, parent,false);
        return new InterlocutionTermsViewHolder(view, itemListener);
    }
    @Override
    public void onBindViewHolder(@NonNull InterlocutionTermsViewHolder interlocutionTermsViewHolder, int position) {
        interlocutionTermsViewHolder.tvWord.setTag(position);
        // A null entry skips all binding, so a recycled holder keeps the text and divider state of
        // whatever entry it showed before.
        if (answerBeans.size() > 0 && answerBeans.get(position) != null){
            if (position == (int) interlocutionTermsViewHolder.tvWord.getTag()) {
                // Concatenating with an empty string turns a null entity into the text "null"
                // instead of throwing.
                interlocutionTermsViewHolder.tvWord.setText("" + answerBeans.get(position).getEntityBean());
            }
            // Positions 2, 5, 8 and so on hide the divider; positions 0, 1, 3, 4 make it
            // visible.
            if ((position + 1) % 3 != 0){
                interlocutionTermsViewHolder.vLine.setVisibility(View.VISIBLE);
            } else {
                interlocutionTermsViewHolder.vLine.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return answerBeans.size();
    }
    class InterlocutionTermsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.v_line_word)
        View vLine;

        private ItemListener listener;
        public InterlocutionTermsViewHolder(@NonNull View itemView, ItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // The listener is set on the whole item view, so a tap anywhere in the cell counts,
            // not just on the text.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.setOnItemClick(v, getPosition());
            }
        }
    }
    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }
    /**
     * Callback for cell clicks; it receives the clicked item view and the holder's position.
     */
    public interface ItemListener {
        void setOnItemClick(View view, int posiotion);
    }
}
