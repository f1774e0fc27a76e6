/*
 * Drives the voice and video recording screens under Robolectric by clicking the record button,
 * advancing the paused main looper's clock, then pressing the use button and reading the
 * activity's result. Each screen is built through a shared helper that passes a time limit in
 * seconds. Recording length in these tests is set by looper time, not wall-clock time.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /**
     * Puts the limit under the extra key record_time_limit, then runs setup() so the activity is
     * created, started and resumed and its views can be found.
     */
    private static <T extends Activity> T open(Class<T> cls, int limitSeconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("record_time_limit", limitSeconds);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void voiceRecordingIsHandedBackAsAFile() {
        RecordVoiceActivity voice = open(RecordVoiceActivity.class, 120);
        voice.findViewById(R.id.record_btn).performClick();
        // Advances the looper clock by 3 s between start and stop, which is the recording length
        // the file-size assertion below relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        voice.findViewById(R.id.record_btn).performClick();
        voice.findViewById(R.id.record_use_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(voice).getResultCode());
        // The result intent carries the recording's path, not its data, so the size check reads
        // the file from disk.
        File file = new File(shadowOf(voice).getResultIntent().getStringExtra("voice_result"));
        // a WAV header and 3 s of 8 kHz 16-bit silence
        assertEquals(44 + 3 * 8000 * 2, file.length());
    }

    @Test
    public void tooShortRecordingIsRefused() {
        RecordVoiceActivity voice = open(RecordVoiceActivity.class, 120);
        voice.findViewById(R.id.record_btn).performClick();
        // Starts and stops with no idle in between, so no looper time passes and the recording has
        // zero length.
        voice.findViewById(R.id.record_btn).performClick();
        // Runs the posted work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
        assertFalse(voice.findViewById(R.id.record_use_btn).isEnabled());
    }

    @Test
    public void videoStopsAtTheLimit() {
        // Limit of 5 s, then 8 s of looper time with no second click, so an enabled use button
        // shows the recording stopped by itself at the limit.
        RecordVideoActivity video = open(RecordVideoActivity.class, 5);
        video.findViewById(R.id.record_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(video.findViewById(R.id.record_use_btn).isEnabled());
        video.findViewById(R.id.record_use_btn).performClick();
        assertTrue(new File(shadowOf(video).getResultIntent().getStringExtra("video_result")).exists());
    }
}
