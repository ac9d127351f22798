/*
 * Fills a RecyclerView with news answers: each bind empties the holder's container, inflates a
 * fresh news item layout into it and sets the title, then shows the source, author and date only
 * when they are non-empty. Row taps go through the holder to the itemListener inherited from
 * BaseRecycleAdapter, with the holder's position.
 */
package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;

import java.util.List;

/**
 * description:新闻
 */

public class InterlocutionNewsAdapter extends BaseRecycleAdapter<InterlocutionNewsAdapter.InterlocutionNewsViewHolder> {

    private Context context;
    List<AnswerBean> answerBeans;

    public InterlocutionNewsAdapter(Context context, List<AnswerBean> answerBeanList) {
        this.context = context;
        answerBeans = answerBeanList;

    }

    @NonNull
    @Override
    public InterlocutionNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyl_entitylist_news, parent, false);
        // The holder keeps the listener reference it receives here; a listener set on the adapter
        // later does not reach holders already built.
        return new InterlocutionNewsViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionNewsViewHolder interlocutionNewsViewHolder, int position) {
        interlocutionNewsViewHolder.llNews.setTag(position);

        // Clearing comes before the check so a recycled holder never stacks a second item layout
        // onto the one from its earlier row.
        interlocutionNewsViewHolder.llNews.removeAllViews();
        if (answerBeans.size() > 0 && answerBeans.get(position) != null && position == ((int) interlocutionNewsViewHolder.llNews.getTag())) {


            // With a root and no attachToRoot argument the layout is added to llNews and llNews
            // itself is returned, so the lookups below search inside the container.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_news_one_small_picture, interlocutionNewsViewHolder.llNews);
            TextView tvTitle = view.findViewById(R.id.tv_news_title);
            tvTitle.setText(answerBeans.get(position).getEntityBean());
            // The item layout is inflated anew on each bind, so a view not made visible here keeps
            // the state the layout gives it, never one from an earlier row.
            if (!TextUtils.isEmpty(answerBeans.get(position).getNews_source())) {
                TextView tv_news_source = view.findViewById(R.id.tv_news_source);
                tv_news_source.setVisibility(View.VISIBLE);
                tv_news_source.setText(answerBeans.get(position).getNews_source());
            }
            if (!TextUtils.isEmpty(answerBeans.get(position).getAuthor())) {
                TextView tv_news_author = view.findViewById(R.id.tv_news_author);
                tv_news_author.setVisibility(View.VISIBLE);
                tv_news_author.setText(answerBeans.get(position).getAuthor());
            }
            if (!TextUtils.isEmpty(answerBeans.get(position).getIssue_time())) {
                TextView tv_news_date = view.findViewById(R.id.tv_news_date);
                tv_news_date.setVisibility(View.VISIBLE);
                tv_news_date.setText(answerBeans.get(position).getIssue_time());
            }

        }

    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list gives no rows.
        return answerBeans.size();
    }

    class InterlocutionNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemListener listener;
        @BindView(R.id.ll_news)
        LinearLayout llNews;

        public InterlocutionNewsViewHolder(@NonNull View itemView, ItemListener itemListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = itemListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.setOnItemClick(v, getPosition());
            }
        }
    }


}
