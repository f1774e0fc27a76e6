/*
 * Reads this app's versionName from PackageManager.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本名称（versionName），取不到时为空串
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for only the basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
