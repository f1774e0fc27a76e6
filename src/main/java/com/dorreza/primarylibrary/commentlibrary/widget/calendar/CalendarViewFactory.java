/*
 * Creates count CalendarView instances that share the same mode and listener, for the pager
 * adapter to reuse in turn. A count of 0 yields an empty array.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.calendar;

import android.content.Context;

/**
 * 造出翻页日历轮流使用的几个 CalendarView
 */
public class CalendarViewFactory {

    /** mode：0-月日历 1-周日历 */
    public CalendarView[] createViews(Context context, int count, int mode, CalendarView.CalendarListener listener) {
        CalendarView[] views = new CalendarView[count];
        for (int i = 0; i < count; i++) {
            views[i] = new CalendarView(context, mode, listener);
        }
        return views;
    }
}
