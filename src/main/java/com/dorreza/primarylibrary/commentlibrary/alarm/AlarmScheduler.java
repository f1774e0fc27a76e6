/*
 * Schedules and cancels broadcasts to AcAlarmReceiver through AlarmManager. Each alarm is
 * identified by a key that becomes both the intent action suffix and the PendingIntent request
 * code, so building the same key again yields the same PendingIntent, which can then replace or
 * cancel the earlier alarm. One fixed key serves the one-shot reading timer, whose state is also
 * written to preferences. Weekly reminders use the title plus a two-letter day code as their key.
 * schedule and cancel take their context from FFApplication.appContext, so they need the
 * Application to have been created first.
 */
package com.dorreza.primarylibrary.commentlibrary.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.broadcast.AcAlarmReceiver;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;

import java.util.Calendar;

/**
 * 闹钟：阅读计时的时限闹钟，以及按星期重复的阅读提醒；到点由 AlarmManager 发给 AcAlarmReceiver
 */
public class AlarmScheduler {

    /**
     * A single fixed key, so there is at most one timer alarm; scheduling again replaces the
     * earlier alarm for the same PendingIntent.
     */
    private static final String TIMER_KEY = "read_timer";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar.SUNDAY is 1; these codes are what
     * repeatDays is searched for.
     */
    private static final String[] WEEK_DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /**
     * Intent matching ignores extras, so the action and request code alone pick the PendingIntent.
     * FLAG_UPDATE_CURRENT writes the new title and content into an existing one, which is also why
     * cancelAlarm can match while passing null content.
     */
    private static PendingIntent pending(Context context, String key, String title, String content) {
        Intent intent = new Intent(context, AcAlarmReceiver.class);
        intent.setAction("com.dorreza.primarylibrary.ALARM." + key);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // The request code comes from the key's hash. Keys that happen to share a hash still get
        // separate PendingIntents, because their actions differ.
        return PendingIntent.getBroadcast(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** 计时时限：delayMillis 后响铃 */
    public static void schedule(long delayMillis) {
        Context context = FFApplication.appContext;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; for example, a 30-minute delay
        // fires at now + 1,800,000 ms.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis,
                pending(context, TIMER_KEY, null, null));
        // Records that a timer alarm is pending; cancel writes false under the same key.
        PreferenceUtil.putBoolean(context, PreferenceKeys.ALARM_SCHEDULED, true);
    }

    /** 取消计时时限闹钟 */
    public static void cancel() {
        Context context = FFApplication.appContext;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Builds the same PendingIntent as schedule so AlarmManager can find and drop that alarm.
        am.cancel(pending(context, TIMER_KEY, null, null));
        PreferenceUtil.putBoolean(context, PreferenceKeys.ALARM_SCHEDULED, false);
    }

    /**
     * 阅读提醒：repeatDays（如 "MO,FR"）中的每一天在 firstTime 的时分响铃，每周重复；
     * 返回是否设置成功
     */
    public static boolean setAlarm(Context context, String title, String content, long firstTime, String repeatDays) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(firstTime);
        long now = System.currentTimeMillis();
        // Stays false when repeatDays is null or names none of the seven days, and then nothing is
        // scheduled.
        boolean set = false;
        // 从 firstTime 起的七天里，每个选中的星期几各一个每周重复的闹钟（已过的时刻顺延一周）
        for (int i = 0; i < 7; i++) {
            String day = WEEK_DAYS[next.get(Calendar.DAY_OF_WEEK) - 1];
            // contains is a plain substring test, so any separator works as long as the two-letter
            // codes appear.
            if (repeatDays != null && repeatDays.contains(day)) {
                // A slot that is already past is pushed forward by exactly one week.
                long at = next.getTimeInMillis() > now ? next.getTimeInMillis() : next.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7;
                am.setRepeating(AlarmManager.RTC_WAKEUP, at, AlarmManager.INTERVAL_DAY * 7,
                        pending(context, title + day, title, content));
                set = true;
            }
            // Adding to DAY_OF_MONTH rolls over month and year ends and keeps the time of day.
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return set;
    }

    /** 取消以 title 设置的阅读提醒 */
    public static void cancelAlarm(Context context, String title) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The chosen days are not stored, so all seven day keys for the title are cancelled.
        for (String day : WEEK_DAYS) {
            am.cancel(pending(context, title + day, title, null));
        }
    }
}
