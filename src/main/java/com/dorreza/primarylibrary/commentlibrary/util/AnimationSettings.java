/*
 * A process-wide click throttle: canClick lets at most one click through per second. All callers
 * share one timestamp.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.os.SystemClock;

/**
 * 防止连续点击：距上一次放行不足 1 秒的点击不放行
 */
public class AnimationSettings {

    private static final long MIN_INTERVAL = 1000;

    private static long lastClickTime;

    public static synchronized boolean canClick() {
        // A monotonic clock, so changing the wall clock cannot block or release clicks.
        long now = SystemClock.elapsedRealtime();
        // 0 means nothing has been let through yet. With a last pass at 5000, a click at 5600 is
        // refused and one at 6000 passes. A refused click leaves the timestamp unchanged.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
