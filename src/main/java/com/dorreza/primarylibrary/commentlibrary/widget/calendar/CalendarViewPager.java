/*
 * A ViewPager subclass with only the two standard constructors, so it can be declared in XML. It
 * adds no behavior of its own.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 放翻页日历的 ViewPager
 */
public class CalendarViewPager extends ViewPager {

    public CalendarViewPager(Context context) {
        super(context);
    }

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
