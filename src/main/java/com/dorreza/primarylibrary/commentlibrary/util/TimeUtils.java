/*
 * Formats millisecond durations as text, dropping any leftover milliseconds.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import java.util.Locale;

/**
 * 音视频时长显示，入参均为毫秒
 */
public class TimeUtils {

    /**
     * 视频时长 "分:秒"，如 75000 为 "01:15"；满一小时为 "时:分:秒"
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Example: 3725000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds, shown as
            // 01:02:05.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatVideoDuration(long millis) { return formatDuration(millis); }

    /**
     * 语音时长的整秒数，页面在后面加 "''"，如 65400 为 "65"
     */
    public static String formatVoiceDuration(long millis) {
        // Truncates, so 999 ms gives "0".
        return String.valueOf(millis / 1000);
    }
}
