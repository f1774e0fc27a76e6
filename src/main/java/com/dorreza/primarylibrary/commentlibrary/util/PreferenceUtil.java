/*
 * Reads and writes typed values in one SharedPreferences file named config, which is opened once
 * and kept in a static field. The put methods use apply, which updates memory at once and writes
 * to disk in the background.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;

/**
 * 应用设置的存取（与 PrefsUtil 同一个文件 "config"）。写入先 apply，commit() 同步落盘
 */
public class PreferenceUtil {

    /** 第一次调用时取得，之后复用 */
    private static SharedPreferences prefs;

    /**
     * The first caller's context opens the file, and a null context falls back to
     * FFApplication.appContext; after that the context argument is ignored.
     */
    private static SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = (context != null ? context : FFApplication.appContext).getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * remove, commit and clearCache pass null, so they depend on the fallback context if one of
     * them is the first call.
     */
    public static void remove(String key) {
        prefs(null).edit().remove(key).apply();
    }

    /** 把尚未落盘的写入同步写到磁盘 */
    public static void commit() {
        // commit runs on the calling thread and returns only once the write has finished.
        prefs(null).edit().commit();
    }

    /** 清除计时留下的缓存：书摘和打点数据 */
    public static void clearCache() {
        // Both removals share one editor, so they are applied together.
        prefs(null).edit().remove(PreferenceKeys.BOOK_EXCERPTS).remove(PreferenceKeys.MARK_POINTS).apply();
    }
}
