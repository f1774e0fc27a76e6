/*
 * Reads and writes int and string values in the private "config" SharedPreferences file. Every
 * method opens the file lazily into one static field that all of them share.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preference
 */
public class PrefsUtil {


    private static SharedPreferences prefs;
    private static String TAG = PrefsUtil.class.getSimpleName();

    /**
     * change the attr
     */
    public static void putInt2(Context context, String key, int value) {
        if (prefs == null) {
            // Only the first caller's context is used to open the file; contexts passed in later
            // calls are ignored.
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // commit writes synchronously on the calling thread, and its boolean result is discarded.
        prefs.edit().putInt(key, value).commit();

    }

    public static void putString2(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        // Returns defaultValue when the key is absent.
        return prefs.getInt(key, defaultValue);
    }


    public static String getString(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        return prefs.getString(key, defaultValue);
    }

}
