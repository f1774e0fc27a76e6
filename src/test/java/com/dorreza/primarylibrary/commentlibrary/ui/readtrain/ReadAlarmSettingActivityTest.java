/*
 * Exercises the reading-reminder screen: loading the default child's time limit and saving the
 * defaults; changing the time and duration in their dialogs; and refusing to save when no weekday
 * is chosen. Saving schedules one repeating alarm per weekday and stores the time and days. Alarms
 * are read from Robolectric's shadow of the system AlarmManager, and preferences through
 * PreferenceUtil.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.broadcast.AcAlarmReceiver;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.google.gson.Gson;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The reading reminder: a weekly alarm for each chosen weekday, and the check that one is chosen. */
@RunWith(RobolectricTestRunner.class)
public class ReadAlarmSettingActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * The shadow records alarms that were set instead of scheduling them, so tests can list them.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void savingSetsAWeeklyAlarmPerDayAndOpensTheCamp() throws Exception {
        server.put("/alarmTimerLimit", "{\"status\":0,\"timerLimit\":30}");
        // the default child, as the main window saves the children, is the one asked about
        SessionManager.getInstance().saveStudents(Arrays.asList(new Gson().fromJson("[{\"id\":5},{\"id\":6,\"defaultMark\":1}]", StudentVo[].class)));
        // With SKIP_TYPE 0, saving is expected to go on to the camp's main screen, as asserted at
        // the end.
        ReadAlarmSettingActivity a = Robolectric.buildActivity(ReadAlarmSettingActivity.class, new Intent().putExtra("SKIP_TYPE", 0)).setup().get();
        ServerRule.waitFor(() -> !server.received("/alarmTimerLimit").isEmpty());
        assertTrue(server.received("/alarmTimerLimit").get(0).text().contains("\"id\":6"));
        // the alarm time, white while the alarm is on, and its label stand out from their dark row
        ViewGroup row = a.findViewById(R.id.selectTimeBtnId);
        // Color.luminance gives 0 for black and 1 for white; each child's text must be more than
        // 0.5 brighter than the row's background.
        float rowLuminance = Color.luminance(((ColorDrawable) row.getBackground()).getColor());
        for (int i = 0; i < row.getChildCount(); i++) assertTrue(Color.luminance(((TextView) row.getChildAt(i)).getCurrentTextColor()) - rowLuminance > 0.5f);
        a.findViewById(R.id.alarmBtnId).performClick();
        // With no stored days, seven alarms are expected, so every weekday counts as chosen by
        // default.
        assertEquals(7, alarms().getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // INTERVAL_DAY * 7 is one week in milliseconds, 604,800,000.
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
            // getSavedIntent shows which component the PendingIntent would deliver to when the
            // alarm fires.
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AcAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        }
        // Saving without picking a time stores 10:00.
        assertEquals("10:00", PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.REMINDER_TIME, ""));
        assertTrue(PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.REPEAT_DAYS, "").contains("MO"));
        assertEquals(ReadTrainMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingAChangedDurationSendsThePickedTime() throws Exception {
        // A limit of 20 is what the duration field shows before it is changed.
        server.put("/alarmTimerLimit", "{\"status\":0,\"timerLimit\":20}");
        server.put("/alarmSetting", "{\"status\":0}");
        ReadAlarmSettingActivity a = Robolectric.buildActivity(ReadAlarmSettingActivity.class, new Intent().putExtra("SKIP_TYPE", 0)).setup().get();
        // The duration text is filled from the reply, so the test waits for it before opening any
        // dialog.
        ServerRule.waitFor(() -> ((TextView) a.findViewById(R.id.durationTxtId)).getText().toString().equals("20"));
        a.findViewById(R.id.selectTimeBtnId).performClick();
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is taken as the first child of the dialog's custom frame.
        TimePicker clock = (TimePicker) ((ViewGroup) time.findViewById(android.R.id.custom)).getChildAt(0);
        // 20:30 is what the saved request must carry as reminderTime.
        clock.setHour(20);
        clock.setMinute(30);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the dialog's callback updates the screen before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.durationBtnId).performClick();
        AlertDialog duration = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) duration.findViewById(android.R.id.custom)).getChildAt(0)).setValue(2);
        duration.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.alarmBtnId).performClick();
        ServerRule.waitFor(() -> !server.received("/alarmSetting").isEmpty());
        String sent = server.received("/alarmSetting").get(0).text();
        // The body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent, sent.contains("\"reminderTime\":\"20:30\"") && sent.contains("\"dailyTime\":40"));
    }

    @Test
    public void noWeekdayChosenSetsNoAlarm() {
        // The reminder is on, but REPEAT_DAYS is an empty string, so no weekday is chosen.
        PreferenceUtil.putBoolean(FFApplication.appContext, PreferenceKeys.ALARM_ENABLED, true);
        PreferenceUtil.putString(FFApplication.appContext, PreferenceKeys.REPEAT_DAYS, "");
        // SKIP_TYPE 1, and this test stubs no server reply.
        ReadAlarmSettingActivity a = Robolectric.buildActivity(ReadAlarmSettingActivity.class, new Intent().putExtra("SKIP_TYPE", 1)).setup().get();
        a.findViewById(R.id.alarmBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal is a toast, with no alarm set.
        assertEquals("请选择提醒的星期！", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // The screen must stay open after the refusal.
        assertTrue(!a.isFinishing());
    }
}
