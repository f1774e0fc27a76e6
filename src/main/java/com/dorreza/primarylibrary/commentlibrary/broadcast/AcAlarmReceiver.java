/*
 * Reacts to an alarm broadcast by recording in preferences that the alarm is no longer scheduled
 * but has fired. It then either restarts the shared TimerBroadcastHelper or cancels it, depending
 * on whether the app is running.
 */
package com.dorreza.primarylibrary.commentlibrary.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.AppUtil;

public class AcAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceUtil.putBoolean(FFApplication.appContext, PreferenceKeys.ALARM_SCHEDULED, false);
        PreferenceUtil.putBoolean(FFApplication.appContext, PreferenceKeys.ALARM_FIRED, true);
        // Only the restart path uses the receiver's context; the cancel path takes none.
        if (AppUtil.isAppRunning(context))
            TimerBroadcastHelper.getInstance().start(context);
        else
            TimerBroadcastHelper.getInstance().cancel();
    }
}
