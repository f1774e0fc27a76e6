/*
 * Reads the app's version code and whether it still has tasks, and checks ISBN-10 and ISBN-13
 * check digits.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息与 ISBN 校验
 */
public class AppUtil {

    /**
     * 版本号（versionCode）的文字形式，取不到时为空串
     */
    public static String getVersionCode(Context context) {
        try {
            // The int versionCode is turned into text, for example 42 becomes "42".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用是否还有界面任务在运行（未被用户关闭）
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only this app's own tasks and needs API 21 or later.
        return !am.getAppTasks().isEmpty();
    }

    /**
     * ISBN-13（978/979 开头）或 ISBN-10（末位可为 X），校验位须正确
     */
    public static boolean isValidIsbn(String code) {
        if (code == null) {
            return false;
        }
        // ISBN-13 uses weights 1 and 3 in turn. For 9780306406157 the first twelve digits sum to
        // 93, so the check digit is (10-3)%10 = 7, which matches.
        if (code.matches("97[89]\\d{10}")) {
            int sum = 0;
            for (int i = 0; i < 12; i++) {
                sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            }
            // The outer %10 makes a remainder of 0 give check digit 0 rather than 10.
            return (10 - sum % 10) % 10 == code.charAt(12) - '0';
        }
        // The pattern allows X only in the last place.
        if (code.matches("\\d{9}[\\dXx]")) {
            int sum = 0;
            for (int i = 0; i < 10; i++) {
                char c = code.charAt(i);
                // Weights run from 10 down to 1, and the check digit is part of the sum. For
                // 0306406152 the sum is 132, which is 12 × 11, so the number is valid.
                sum += (10 - i) * (c == 'X' || c == 'x' ? 10 : c - '0');
            }
            return sum % 11 == 0;
        }
        return false;
    }
}
