/*
 * Static helpers that write debug-level messages to the Android log, under one fixed tag or a tag
 * the caller gives.
 */
package com.dorreza.primarylibrary.commentlibrary.framework;

import android.util.Log;

/**
 * 日志工具：写入 Android 日志
 */
public final class AppLogger {

    private static final String TAG = "StarPlan";

    private AppLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
