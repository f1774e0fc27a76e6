package com.dorreza.primarylibrary.commentlibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second tap within a second of the last accepted one is ignored, so a form is not sent twice. */
@RunWith(RobolectricTestRunner.class)
public class AnimationSettingsTest {

    @Test
    public void rapidRepeatTapIsRefused() {
        assertTrue(AnimationSettings.canClick());
        assertFalse(AnimationSettings.canClick());
        // Robolectric advances its clock instead of blocking; a gap of exactly 1000 ms is accepted
        // again.
        SystemClock.sleep(1000);
        assertTrue(AnimationSettings.canClick());
    }
}
