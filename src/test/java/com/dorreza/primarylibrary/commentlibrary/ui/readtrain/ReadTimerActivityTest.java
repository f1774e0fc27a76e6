/*
 * Covers the reading timer screen. When the server reports a timer still under its limit, the
 * screen resumes it, shows the book and sets one alarm for the remaining time. Ending that timer
 * cancels the alarm, posts the end request, stores the returned id and opens sign-in. A timer
 * already at its limit is not resumed; a tap then starts a new one only after a three-second
 * countdown.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.broadcast.AcAlarmReceiver;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The reading timer: resuming a running timer, the limit alarm it schedules, and ending it. */
@RunWith(RobolectricTestRunner.class)
public class ReadTimerActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void runningTimerSchedulesTheLimitAlarmAndEndingOpensSignIn() throws Exception {
        // startTime 300 seconds, or 5 minutes, against a timerLimit of 30 minutes, for book 21.
        server.put("/hasReadingTimer", "{\"status\":0,\"id\":11,\"startTime\":300,\"timerLimit\":30,\"activityBookVo\":{\"id\":21,\"name\":\"草房子\"}}");
        server.put("/endReadingTimer", "{\"status\":0,\"id\":12,\"activityRecordVo\":{\"id\":3}}");
        // Taken before the screen is built, so the trigger time can be compared against a fixed
        // start.
        long before = System.currentTimeMillis();
        ReadTimerActivity a = Robolectric.buildActivity(ReadTimerActivity.class).setup().get();
        // The alarm is set after the reply arrives, so its appearance marks the resume as
        // finished.
        ServerRule.waitFor(() -> alarms().peekNextScheduledAlarm() != null);
        assertEquals("草房子", ((TextView) a.findViewById(R.id.bookNameTxtId)).getText().toString());
        // 30 minute limit, 5 minutes already read: the alarm rings in 25 minutes and goes to AcAlarmReceiver
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // 25 minutes is 1,500,000 ms; the 5,000 ms slack covers the time between taking before and
        // setting the alarm.
        assertTrue(Math.abs(alarm.triggerAtTime - before - 1500000) < 5000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AcAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // The shadow alarm manager does not fire alarms, so the saved intent is delivered by hand.
        // The receiver must then flag the alarm as fired and as no longer scheduled.
        new AcAlarmReceiver().onReceive(a, fired);
        assertTrue(PreferenceUtil.getBoolean(FFApplication.appContext, PreferenceKeys.ALARM_FIRED, false));
        assertFalse(PreferenceUtil.getBoolean(FFApplication.appContext, PreferenceKeys.ALARM_SCHEDULED, true));

        a.findViewById(R.id.timerBtnId).performClick();
        // The alarm is checked right after the tap with no wait, so the cancel has to happen on
        // the tap itself, not in the reply.
        assertNull(alarms().peekNextScheduledAlarm());
        ServerRule.waitFor(() -> a.isFinishing());
        String sent = server.received("/endReadingTimer").get(0).text();
        // The body names the timer id from the check reply, 11, and its book, 21.
        assertTrue(sent, sent.contains("\"id\":11") && sent.contains("\"activityBookId\":21"));
        // the sign screen sends the id the timer returned
        assertEquals(12L, PreferenceUtil.getLong(FFApplication.appContext, PreferenceKeys.SIGN_RECORD_ID, 0L));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadSignBookActivity.class.getName(), next.getComponent().getClassName());
        // The started sign screen must carry a TIMER_ENDDATA extra.
        assertTrue(next.getSerializableExtra("TIMER_ENDDATA") != null);
    }

    @Test
    public void timerPastTheLimitIsNotResumedAndStartingCountsDownFirst() throws Exception {
        // startTime 1800 seconds equals the 30-minute limit, so this timer is not resumed.
        server.put("/hasReadingTimer", "{\"status\":0,\"id\":11,\"startTime\":1800,\"timerLimit\":30,\"activityBookVo\":{\"id\":21,\"name\":\"草房子\"}}");
        server.put("/readingTimer", "{\"status\":0,\"id\":13,\"startTime\":0}");
        ReadTimerActivity a = Robolectric.buildActivity(ReadTimerActivity.class).setup().get();
        ServerRule.waitFor(() -> !server.received("/hasReadingTimer").isEmpty());
        // The idle screen keeps customTxtId visible, and no alarm is set.
        assertEquals(View.VISIBLE, a.findViewById(R.id.customTxtId).getVisibility());
        assertNull(alarms().peekNextScheduledAlarm());
        // idle: a tap shows the 3-2-1 countdown; the timer starts when it closes
        a.findViewById(R.id.timerBtnId).performClick();
        // No start request is sent while the countdown runs.
        assertTrue(server.received("/readingTimer").isEmpty());
        // Advancing the main looper three seconds lets the countdown close and the timer start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ServerRule.waitFor(() -> alarms().peekNextScheduledAlarm() != null);
        // The start request names the book from the check reply, 21.
        assertTrue(server.received("/readingTimer").get(0).text().contains("\"id\":21"));
        // The new timer's id, 13, from the start reply, is stored under READING_TIMER_ID.
        assertEquals(13L, PreferenceUtil.getLong(FFApplication.appContext, PreferenceKeys.READING_TIMER_ID, 0L));
    }
}
