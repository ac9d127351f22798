/*
 * Connects the music row holder's five view fields to the views with matching ids inside the
 * source view, and disconnects them again. The constructor looks up each id through
 * Utils.findRequiredViewAsType and stores the holder; unbind later nulls the same five fields, and
 * the stored holder is what lets unbind succeed only once.
 */
package com.example.pwx.demo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.pwx.demo.R;

public class InterlocutionMusicAdapter$InterlocutionMusicViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private InterlocutionMusicAdapter.InterlocutionMusicViewHolder target;

  @UiThread
  public InterlocutionMusicAdapter$InterlocutionMusicViewHolder_ViewBinding(
      InterlocutionMusicAdapter.InterlocutionMusicViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // has another type.
    target.tvEntityMusic = Utils.findRequiredViewAsType(source, R.id.tv_entity_music, "field 'tvEntityMusic'", TextView.class);
    target.tvEntityMusicArtister = Utils.findRequiredViewAsType(source, R.id.tv_entity_music_artister, "field 'tvEntityMusicArtister'", TextView.class);
    target.tvEntityMusicAlbum = Utils.findRequiredViewAsType(source, R.id.tv_entity_music_album, "field 'tvEntityMusicAlbum'", TextView.class);
    target.imagePlayMusic = Utils.findRequiredViewAsType(source, R.id.image_play_music, "field 'imagePlayMusic'", ImageView.class);
    target.llMusice = Utils.findRequiredViewAsType(source, R.id.ll_musice, "field 'llMusice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionMusicAdapter.InterlocutionMusicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntityMusic = null;
    target.tvEntityMusicArtister = null;
    target.tvEntityMusicAlbum = null;
    target.imagePlayMusic = null;
    target.llMusice = null;
  }
}
