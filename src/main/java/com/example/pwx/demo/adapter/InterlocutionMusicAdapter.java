/*
 * Fills a RecyclerView with music answers, one row per AnswerBean in the list handed to the
 * constructor: a title, an artist and album line, and a play button that opens the first play URL
 * through UriUtils. onCreateViewHolder inflates the row and gives the holder the itemListener
 * inherited from BaseRecycleAdapter, so a tap on the row reaches that listener with the holder's
 * position. onBindViewHolder reads the same list that getItemCount counts, so both always see the
 * same contents.
 */
package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.utl.UriUtils;

import java.util.List;

/*
 * 音乐
 *
 */
public class InterlocutionMusicAdapter extends BaseRecycleAdapter<InterlocutionMusicAdapter.InterlocutionMusicViewHolder> {


    private Context context;
    /**
     * Stored as the caller passed it; the row count and every bind read it directly, so it must
     * not be null.
     */
    List<AnswerBean> answerBeans;


    public InterlocutionMusicAdapter(Context context, List<AnswerBean> answerBeans) {

        this.context = context;
        this.answerBeans = answerBeans;


    }


    @NonNull
    @Override
    public InterlocutionMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout parameters, and RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyl_entitylist_music, parent, false);
        return new InterlocutionMusicViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InterlocutionMusicViewHolder interlocutionMusicViewHolder, int position) {

        // The position is saved as the tag here and read back in the check below; the row is
        // filled only when the tag still equals position.
        interlocutionMusicViewHolder.tvEntityMusic.setTag(position);

        //AnswerBean可能是null的对象，也可能是字段的Null和“”  如果快速的滑动item  数据的没有及时的赋值，加入Tag标记
        if (answerBeans.size() > 0 && answerBeans.get(position) != null && position == ((int) interlocutionMusicViewHolder.tvEntityMusic.getTag())) {

            // Concatenating with an empty string turns a null result into the text "null".
            interlocutionMusicViewHolder.tvEntityMusic.setText(answerBeans.get(position).getEntityBean() + "");

            // The artist/album row is visible only when at least one of the two lists has an
            // entry; only the first entry of each is used.
            if ((answerBeans.get(position).getArtistList() != null && answerBeans.get(position).getArtistList().size() > 0) ||
                    (answerBeans.get(position).getAlbumList() != null && answerBeans.get(position).getAlbumList().size() > 0)
                    ) {
                interlocutionMusicViewHolder.llMusice.setVisibility(View.VISIBLE);
                interlocutionMusicViewHolder.tvEntityMusicArtister.setText(
                        answerBeans.get(position).getArtistList() != null && answerBeans.get(position).getArtistList().size() > 0 ?
                                answerBeans.get(position).getArtistList().get(0) + "" : "");

                // Album text depends on both lists: with an artist "A" and an album "B" the two
                // views show "A" and "-B"; with only an album it shows "B"; with no album it is
                // empty.
                interlocutionMusicViewHolder.tvEntityMusicAlbum.setText(
                        answerBeans.get(position).getArtistList() != null && answerBeans.get(position).getArtistList().size() > 0 ?
                                (answerBeans.get(position).getAlbumList() != null && answerBeans.get(position).getAlbumList().size() > 0) ?
                                        "-" + answerBeans.get(position).getAlbumList().get(0) : "" :
                                (answerBeans.get(position).getAlbumList() != null && answerBeans.get(position).getAlbumList().size() > 0) ?
                                        answerBeans.get(position).getAlbumList().get(0) + "" : "");

            } else {
                // GONE removes the artist and album views from layout, so they take no space in
                // the row.
                interlocutionMusicViewHolder.llMusice.setVisibility(View.GONE);
            }


            // The play button is visible only when there is at least one play URL, and a
            // click always opens the first one.
            if (answerBeans.get(position).getPlayList_url() != null && answerBeans.get(position).getPlayList_url().size() > 0) {
                interlocutionMusicViewHolder.imagePlayMusic.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, replacing the one a recycled holder carried
                // from its earlier item.
                interlocutionMusicViewHolder.imagePlayMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time, so the click opens the URL of the item
                        // this holder was bound to then.
                        UriUtils.openAPP(context, answerBeans.get(position).getPlayList_url().get(0), "");
                    }
                });
            } else {
                interlocutionMusicViewHolder.imagePlayMusic.setVisibility(View.GONE);
            }

        }


    }


    @Override
    public int getItemCount() {
        // Matches the list size; an empty list gives no rows.
        return answerBeans.size();
    }


    class InterlocutionMusicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_entity_music)
        TextView tvEntityMusic;
        @BindView(R.id.tv_entity_music_artister)
        TextView tvEntityMusicArtister;
        @BindView(R.id.tv_entity_music_album)
        TextView tvEntityMusicAlbum;
        @BindView(R.id.image_play_music)
        ImageView imagePlayMusic;
        @BindView(R.id.ll_musice)
        LinearLayout llMusice;
        private ItemListener listener;

        /**
         * Binds the annotated fields to the row's views, then makes the whole row clickable
         * through onClick.
         */
        public InterlocutionMusicViewHolder(@NonNull View itemView, ItemListener itemListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = itemListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Nothing is forwarded when the holder was built with a null listener.
            if (listener != null) {
                // getPosition is read at tap time, unlike the bind-time position the play button
                // uses.
                listener.setOnItemClick(v, getPosition());
            }
        }
    }


}
