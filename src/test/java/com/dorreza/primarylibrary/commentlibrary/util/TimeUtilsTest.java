package com.dorreza.primarylibrary.commentlibrary.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Media lengths arrive in milliseconds: videos show minutes and seconds, voice notes whole seconds. */
public class TimeUtilsTest {

    @Test
    public void videoLengthIsMinutesAndSeconds() {
        // 75000 ms is 75 s, so one minute and 15 seconds: "01:15".
        assertEquals("01:15", TimeUtils.formatDuration(75000));
        // 3665000 ms is 1 h 1 min 5 s, so the video format adds an hours field in front.
        assertEquals("01:01:05", TimeUtils.formatVideoDuration(3665000));
    }

    @Test
    public void voiceLengthIsWholeSeconds() {
        // 65400 ms gives "65": the 400 ms remainder is dropped, not rounded up.
        assertEquals("65", TimeUtils.formatVoiceDuration(65400));
    }
}
