/*
 * Full-screen video screen that reads "video_url" and "video_title" from its intent and hands them
 * to a StarVideoPlayerStandard found in its layout. Both the back button and playback completion
 * finish the activity, and the host's resume and stop events are forwarded to the player.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayerStandard;

public class StarVideoPlayerActivity extends BaseFragmentActivity {

    private StarVideoPlayerStandard videoPlayer;
    private String videoUrl;
    private String videoTitle;

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_star_video_player);
        videoUrl = getIntent().getStringExtra("video_url");
        videoTitle = getIntent().getStringExtra("video_title");
        initPlayer();
    }

    private void initPlayer() {
        videoPlayer = (StarVideoPlayerStandard) this.findViewById(R.id.videoPlayerId);
        // A null or empty title is normalised so that setUp always receives a non-null string.
        if (TextUtils.isEmpty(videoTitle)) videoTitle = "";
        videoPlayer.setUp(videoUrl, StarVideoPlayer.SCREEN_FULLSCREEN, videoTitle);

        videoPlayer.setOnBtnClickListener(new StarVideoPlayerStandard.OnBtnClickListener() {
            @Override
            public void onBackClick() {
                StarVideoPlayerActivity.this.finish();
            }
        });
        videoPlayer.setOnPlayStateListener(new StarVideoPlayer.OnPlayStateListener() {
            @Override
            public void onPlayComplete() {
                StarVideoPlayerActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases every player through the static call; any exception is printed rather than
            // allowed to fail the activity's teardown.
            StarVideoPlayer.releaseAll();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoPlayer is assigned in onCreate through initPlayer, which always runs before
        // onResume.
        videoPlayer.onHostResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        videoPlayer.onHostStop();
    }

}
