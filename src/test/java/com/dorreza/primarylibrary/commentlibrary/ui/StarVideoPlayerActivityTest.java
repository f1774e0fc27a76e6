/*
 * Opens StarVideoPlayerActivity with a video_url extra and presses its start button. It then reads
 * the ShadowVideoView to check that the VideoView got exactly that path and is in the started
 * state. Finally it fires the stored completion listener to check that the activity finishes when
 * playback ends.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class StarVideoPlayerActivityTest {

    @Test
    public void playsTheVideoAndClosesWhenItEnds() {
        // as StudyLessonMainActivity opens it
        String url = "http://127.0.0.1/lesson.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarVideoPlayerActivity.class).putExtra("video_url", url);
        StarVideoPlayerActivity player = Robolectric.buildActivity(StarVideoPlayerActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.svp_back_btn).getVisibility());
        player.findViewById(R.id.svp_start_btn).performClick();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.svp_video));
        assertEquals(url, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(player.isFinishing());
        // Calling the stored listener by hand plays the part of playback reaching its end, with
        // null passed for the MediaPlayer.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}
