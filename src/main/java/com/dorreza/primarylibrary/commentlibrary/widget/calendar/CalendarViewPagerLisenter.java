/*
 * Turns ViewPager page changes into one-step calendar moves. Each selected page is compared with
 * the previous position. The CalendarView at that position modulo the adapter's view count then
 * moves forward with showNext for a higher position, or back with showPrevious for a lower one.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.calendar;

import android.support.v4.view.ViewPager;

/**
 *
 * 日历view滑动监听类
 *
 */

public class CalendarViewPagerLisenter implements ViewPager.OnPageChangeListener {

    private SildeDirection slideDirection = SildeDirection.NO_SILDE;
    private CalendarView[] calendarViews;
    /**
     * Position the first selected page is compared with.
     */
    int lastPosition = 498;

    public enum SildeDirection {
        RIGHT, LEFT, NO_SILDE
    }

    ;

    public CalendarViewPagerLisenter(CalendarPagerAdapter<CalendarView> adapter) {
        this.calendarViews = adapter.getViews();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        updateDirection(position);
        scrollCalendar(position);
    }

    private void updateDirection(int position) {
        if (position > lastPosition) {
            slideDirection = SildeDirection.RIGHT;
        } else if (position < lastPosition) {
            slideDirection = SildeDirection.LEFT;
        }
        lastPosition = position;
    }

    private void scrollCalendar(int position) {
        if (slideDirection == SildeDirection.RIGHT) {
            calendarViews[position % calendarViews.length].showNext();
        } else if (slideDirection == SildeDirection.LEFT) {
            calendarViews[position % calendarViews.length].showPrevious();
        }
        // Reset so that reselecting the same position moves nothing.
        slideDirection = SildeDirection.NO_SILDE;
    }

}
