package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.utl.TextUtil;

import java.util.List;

/*
 * 名人名言
 *
 */
public class InterlocutionCelebritySayingsAdapter extends BaseRecycleAdapter<InterlocutionCelebritySayingsAdapter.InterlocutionSayingsViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes the caller makes need a notify before they show.
     */
    List<AnswerBean> answerBeans;

    public InterlocutionCelebritySayingsAdapter(Context context, List<AnswerBean> answerBeans) {
        this.context = context;
        this.answerBeans = answerBeans;
    }

    @NonNull
    @Override
    public InterlocutionSayingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyl_entitylist_famous_quotes, parent, false);
        // The listener is captured when the holder is created. A listener set after holders exist
        // does not reach them.
        return new InterlocutionSayingsViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionSayingsViewHolder holder, int position) {
        AnswerBean answerBean = answerBeans.get(position);
        // A null entry leaves the row's views as they were.
        if (answerBean != null) {
            // The quote is the entity, or the value for answer lists.
            holder.tvQuote.setText(TextUtil.nullToEmpty(answerBean.getEntityBean() != null ? answerBean.getEntityBean() : answerBean.getValue()));
            // The author is prefixed with "——"; with no author, the line is empty.
            holder.tvAuthor.setText(answerBean.getAuthor() != null ? "——" + answerBean.getAuthor() : "");
        }
    }

    @Override
    public int getItemCount() {
        return answerBeans.size();
    }

    class InterlocutionSayingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvQuote;
        TextView tvAuthor;
        /**
         * A copy of itemListener taken at construction. It is not updated by later calls to
         * setItemListener.
         */
        private ItemListener listener;

        InterlocutionSayingsViewHolder(@NonNull View itemView, ItemListener itemListener) {
            super(itemView);
            tvQuote = itemView.findViewById(R.id.tv_quote_content);
            tvAuthor = itemView.findViewById(R.id.tv_quote_author);
            listener = itemListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time and can be RecyclerView.NO_POSITION (-1)
                // during an update.
                listener.setOnItemClick(v, getAdapterPosition());
            }
        }
    }
}
