/*
 * Formats and parses dates with a new SimpleDateFormat per call, in Locale.CHINA and the default
 * time zone. It also does the month-grid arithmetic for the calendar widget, using 1-based months
 * and weeks that run Sunday to Saturday.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CustomDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：格式化、解析，以及日历控件用到的月天数、星期计算（月份从 1 开始，每周从周日开始）
 */
public class DateUtil {

    /*** 日期加时间，如 "2018-05-02 10:00" */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /*** 时间，如 "10:15" */
    public static final String TIME_FORMAT = "HH:mm";

    public static String format(long millis, String pattern) {
        // A new formatter on each call, so the non-thread-safe SimpleDateFormat is never shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 解析失败返回 -1
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            // parse reads from the start and may ignore trailing text. "2018-05-02 10:00xyz" still
            // parses with PATTERN_DATE_TIME.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * 今天的日期，如 "2018-05-02"
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 日期键 "年-月-日"，不补零（如 "2018-5-2"），与 CustomDate.toString 一致
     */
    public static String formatDay(long millis) {
        // Single-digit month and day are not padded: 2 May 2018 gives "2018-5-2".
        return format(millis, "yyyy-M-d");
    }

    /**
     * 某月天数；month 为 0 表示上一年 12 月，13 表示下一年 1 月
     */
    public static int getMonthDays(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear zeroes the time fields, so only the date matters. The calendar is lenient, so
        // month - 1 = -1 rolls back to December of the year before, and 12 rolls on to January.
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月 1 号是星期几：0 周日 … 6 周六
     */
    public static int getFirstDayWeekIndex(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * date 所在周（周日至周六）结束后的第一天，即下一个周日
     */
    public static CustomDate getDayAfterWeek(CustomDate date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(date.year, date.month - 1, date.day);
        // Wednesday (4) adds 4, Saturday (7) adds 1 and Sunday (1) adds 7. Each lands on the next
        // Sunday.
        cal.add(Calendar.DAY_OF_MONTH, 8 - cal.get(Calendar.DAY_OF_WEEK));
        // The month goes back to 1-based for CustomDate.
        return new CustomDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isToday(CustomDate date) {
        CustomDate today = new CustomDate();
        return date.year == today.year && date.month == today.month && date.day == today.day;
    }

    public static boolean isCurrentMonth(CustomDate date) {
        CustomDate today = new CustomDate();
        return date.year == today.year && date.month == today.month;
    }
}
