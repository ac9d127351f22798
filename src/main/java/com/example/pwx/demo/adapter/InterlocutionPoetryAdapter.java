/*
 * Fills a RecyclerView with poetry answers: each row shows the poem text from the answer's entity
 * value, plus a title and author line taken from its getChinese object. Row taps reach the
 * itemListener inherited from BaseRecycleAdapter through the holder's onClick, with the holder's
 * position at tap time.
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
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.utl.TextUtil;

import java.util.List;

/*
 * 诗词
 *
 */
public class InterlocutionPoetryAdapter extends BaseRecycleAdapter<InterlocutionPoetryAdapter.InterlocutionPoetryViewHolder> {


    private Context context;
    List<AnswerBean> answerBeans;

    public InterlocutionPoetryAdapter(Context context, List<AnswerBean> answerBeans) {
        this.context = context;
        this.answerBeans = answerBeans;
    }

    @NonNull
    @Override
    public InterlocutionPoetryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyl_entitylist_poetry, parent, false);
        return new InterlocutionPoetryViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionPoetryViewHolder interlocutionPoetryViewHolder, int position) {

        // The position tag is written on the title view and compared right after, so the fill
        // below runs only when the two match.
        interlocutionPoetryViewHolder.tvPoetryTitle.setTag(position);
        if (answerBeans.size() > 0 && answerBeans.get(position) != null && position == ((int)interlocutionPoetryViewHolder.tvPoetryTitle.getTag())) {

            interlocutionPoetryViewHolder.tvPoetryContent.setText(answerBeans.get(position).getEntityBean() + "");

            // Title and author are set only when getChinese is non-null, and emptied otherwise.
            if (answerBeans.get(position).getChinese() != null) {

                // The title is wrapped in book-title marks; a null title shows as "《null》".
                interlocutionPoetryViewHolder.tvPoetryTitle.setText("《" + answerBeans.get(position).getChinese().getTitle() + "》");
                // With an empty period only the author shows; with period "P" and author "A" the
                // line reads "[P]A".
                if (TextUtils.isEmpty(TextUtil.nullToEmpty(answerBeans.get(position).getChinese().getPeriod()))) {
                    interlocutionPoetryViewHolder.tvPoetryAuthor.setText(TextUtil.nullToEmpty(answerBeans.get(position).getChinese().getAuthor()));
                } else {
                    interlocutionPoetryViewHolder.tvPoetryAuthor.setText("[" + answerBeans.get(position).getChinese().getPeriod() + "]" + TextUtil.nullToEmpty(answerBeans.get(position).getChinese().getAuthor()));
                }

            } else {
                // Both are cleared so a recycled holder does not keep the title and author of its
                // earlier row.
                interlocutionPoetryViewHolder.tvPoetryTitle.setText("");
                interlocutionPoetryViewHolder.tvPoetryAuthor.setText("");
            }

        }


    }




    @Override
    public int getItemCount() {
        // Row count is the list size; a null list would throw here.
        return answerBeans.size();
    }


    class InterlocutionPoetryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_poetry_title)
        TextView tvPoetryTitle;
        @BindView(R.id.tv_poetry_content)
        TextView tvPoetryContent;
        @BindView(R.id.tv_poetry_author)
        TextView tvPoetryAuthor;
        private ItemListener listener;

        /**
         * Binds the three fields, keeps the listener and routes taps on the whole row to onClick.
         */
        public InterlocutionPoetryViewHolder(@NonNull View itemView, ItemListener itemListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            listener = itemListener;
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
