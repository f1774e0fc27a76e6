/*
 * Plain holder of a year, a 1-based month and a day, with conversions to a local-midnight
 * timestamp and a "year-month-day" string. The public week field is not set by any code here.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.calendar;

import java.util.Calendar;

/**
 * 日历上的一天：年、月（从 1 开始）、日，以及所在列 week（0..6）
 */
public class CustomDate {

    public int year;
    public int month;
    public int day;
    public int week;

    /**
     * 今天
     */
    public CustomDate() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added here and getTimeTemp subtracts it again.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * 同年同月的另一天
     */
    public static CustomDate modifiDayForObject(CustomDate date, int day) {
        return new CustomDate(date.year, date.month, day);
    }

    /**
     * 当天零点的毫秒时间戳
     */
    public long getTimeTemp() {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes hour, minute, second and millisecond first, so the result is midnight of
        // that day in the default time zone.
        cal.clear();
        cal.set(year, month - 1, day);
        return cal.getTimeInMillis();
    }

    /**
     * "年-月-日"，不补零，如 "2011-5-3"；也是阅读记录按天保存的键
     */
    @Override
    public String toString() {
        // No zero padding, so 2011, 5, 3 gives "2011-5-3". Keys built this way must be produced by
        // this same method to match.
        return year + "-" + month + "-" + day;
    }
}
