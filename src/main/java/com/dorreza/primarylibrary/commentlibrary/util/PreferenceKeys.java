/*
 * Key strings for PreferenceUtil; the second block gives other names that resolve to the same
 * strings as the first.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

/**
 * PreferenceUtil 存取用的键。后面几组是同一项的另一个名字，取同一个键
 */
public class PreferenceKeys {

    public static final String USER_ID = "USER_ID";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITY_RECORD_ID = "ACTIVITY_RECORD_ID";
    public static final String ACTIVITY_BOOK = "ACTIVITY_BOOK";
    public static final String READING_TIMER_ID = "READING_TIMER_ID";
    public static final String TIMER_START_TIME = "TIMER_START_TIME";
    public static final String TIMER_LIMIT = "TIMER_LIMIT";
    public static final String SIGN_RECORD_ID = "SIGN_RECORD_ID";
    public static final String READING_PREPARATION = "READING_PREPARATION";
    /**
     * BOOK_EXCERPTS and MARK_POINTS are the two keys that PreferenceUtil.clearCache removes.
     */
    public static final String BOOK_EXCERPTS = "BOOK_EXCERPTS";
    public static final String MARK_POINTS = "MARK_POINTS";
    public static final String DAILY_TIME = "DAILY_TIME";
    public static final String REPEAT_DAYS = "REPEAT_DAYS";
    public static final String REMINDER_TIME = "REMINDER_TIME";
    public static final String ALARM_ENABLED = "ALARM_ENABLED";
    public static final String ALARM_SCHEDULED = "ALARM_SCHEDULED";
    public static final String ALARM_FIRED = "ALARM_FIRED";
    public static final String WECHAT_AUTH_CODE = "WECHAT_AUTH_CODE";

    /**
     * Each alias holds its target's string, so writing under one name and reading under another
     * hits one entry; for example, READING_BOOK, CURRENT_READING_BOOK and ACTIVITY_BOOK all read
     * "ACTIVITY_BOOK".
     */
    public static final String ACTIVITY_RECORD_ID_KEY = ACTIVITY_RECORD_ID;
    public static final String READING_BOOK = ACTIVITY_BOOK;
    public static final String CURRENT_READING_BOOK = ACTIVITY_BOOK;
    public static final String READING_TASK_ID = ACTIVITY_ID;
    public static final String FINISHED_TIMER_ID = SIGN_RECORD_ID;
    public static final String TIMER_READING_ID = READING_TIMER_ID;
    public static final String ALARM_OPEN = ALARM_ENABLED;
    public static final String ALARM_TIME = REMINDER_TIME;
    public static final String WECHAT_CODE = WECHAT_AUTH_CODE;
}
