/*
 * Lists a lesson's audio links, each with a title, a minutes:seconds duration and a play/pause
 * button tied to the single AudioPlayer instance. Each bind asks the player whether it is playing
 * this row's URL. A click then pauses or starts playback and redraws the whole list so that every
 * button label matches the player's new state.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

/**
 * A lesson's audio links; the button plays one through the shared AudioPlayer, or pauses it while
 * it is the one playing.
 */
public class AudioAdapter extends BaseListAdapter<LinkUrlGroupVo> {
    final Activity activity;

    public AudioAdapter(Activity activity) {
        super(activity, null, R.layout.item_lesson_audio);
        this.activity = activity;
    }

    public void setData(List<LinkUrlGroupVo> links) {
        setItems(links);
    }

    @Override
    protected void convert(ViewHolder holder, final LinkUrlGroupVo link) {
        holder.<TextView>getView(R.id.tv_title).setText(link.getName());
        Integer seconds = link.getMediaDuration();
        // Duration is in seconds: 125 gives 2:05, since 125 / 60 is 2 and 125 % 60 is 5, padded to
        // two digits. A null duration leaves the text blank.
        holder.<TextView>getView(R.id.tv_detail).setText(seconds == null ? "" : seconds / 60 + ":" + String.format("%02d", seconds % 60));
        final AudioPlayer player = AudioPlayer.getInstance();
        // A row counts as playing only when the player is active and its current URL equals this
        // row's non-null URL.
        final boolean playing = player.isPlaying() && link.getUrl() != null && link.getUrl().equals(player.getCurrentUrl());
        Button playButton = holder.getView(R.id.btn_play);
        playButton.setText(playing ? "暂停" : "播放");
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    player.pause();
                } else {
                    player.play(activity, link.getUrl());
                }
                // The whole list is redrawn because starting one link changes the label on the row
                // that was playing before.
                notifyDataSetChanged();
            }
        });
    }
}
