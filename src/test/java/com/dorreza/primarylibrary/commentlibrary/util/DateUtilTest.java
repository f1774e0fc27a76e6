package com.dorreza.primarylibrary.commentlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CustomDate;

import java.util.Calendar;

import org.junit.Test;

/** The dates the reading calendar, alarm and bookmark screens build, show and look up. */
public class DateUtilTest {

    /**
     * month is 1-based here and shifted to Calendar's 0-based; clear() zeroes seconds and
     * milliseconds, so the values are exact.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, minute);
        return cal.getTimeInMillis();
    }

    @Test
    public void recordDayKeyMatchesCalendarCellKey() {
        // ReadHistoryActivity stores records under formatDay; CalendarView looks them up by CustomDate.toString.
        assertEquals(new CustomDate(2018, 5, 2).toString(), DateUtil.formatDay(millis(2018, 5, 2, 21, 30)));
        // Month and day are not zero-padded.
        assertEquals("2018-5-2", DateUtil.formatDay(millis(2018, 5, 2, 21, 30)));
    }

    @Test
    public void alarmTimeIsTodayAtTheChosenTime() {
        // The alarm string is today's date plus the chosen time, parsed back with the full
        // date-time pattern.
        long alarm = DateUtil.parseToMillis(DateUtil.getCurrentDate() + " " + "10:00", DateUtil.PATTERN_DATE_TIME);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(alarm);
        assertEquals(new CustomDate().toString(), DateUtil.formatDay(alarm));
        assertEquals(10, cal.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, cal.get(Calendar.MINUTE));
        // A time with no date does not parse under PATTERN_DATE_TIME; the result is zero or
        // negative rather than an exception.
        assertTrue(DateUtil.parseToMillis("10:00", DateUtil.PATTERN_DATE_TIME) <= 0);
    }

    @Test
    public void readingSpanShowsHoursAndMinutes() {
        long now = millis(2018, 5, 2, 10, 45);
        assertEquals("10:45", DateUtil.format(now, DateUtil.TIME_FORMAT));
        // 1800 * 1000 ms is 30 minutes, so 10:45 becomes 10:15.
        assertEquals("10:15", DateUtil.format(now - 1800 * 1000, DateUtil.TIME_FORMAT));
    }

    @Test
    public void monthLengthsWrapAcrossYears() {
        // February has 29 days in a leap year, 28 otherwise.
        assertEquals(29, DateUtil.getMonthDays(2020, 2));
        assertEquals(28, DateUtil.getMonthDays(2019, 2));
        // month 0 is December of the year before, month 13 January of the year after
        assertEquals(31, DateUtil.getMonthDays(2020, 0));
        assertEquals(31, DateUtil.getMonthDays(2019, 13));
    }

    @Test
    public void weeksRunSundayToSaturday() {
        // 1 September 2024 was a Sunday, 1 May 2024 a Wednesday.
        assertEquals(0, DateUtil.getFirstDayWeekIndex(2024, 9));
        // Index 0 is Sunday, so Wednesday is 3.
        assertEquals(3, DateUtil.getFirstDayWeekIndex(2024, 5));
        // Saturday 31 August 2024: the day after its week is Sunday 1 September.
        assertEquals("2024-9-1", DateUtil.getDayAfterWeek(new CustomDate(2024, 8, 31)).toString());
        // From a Sunday, the day after its week is the next Sunday, seven days on.
        assertEquals("2024-9-8", DateUtil.getDayAfterWeek(new CustomDate(2024, 9, 1)).toString());
    }
}
