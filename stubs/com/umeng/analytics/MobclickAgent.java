package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for Umeng analytics' MobclickAgent (page and session statistics). The served
 * com.umeng.umsdk:analytics jar needs Umeng's common SDK, which is not served, so it does not load;
 * this plain stand-in records nothing.
 */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
