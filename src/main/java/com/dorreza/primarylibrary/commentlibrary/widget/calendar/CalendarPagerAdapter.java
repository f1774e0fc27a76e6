/*
 * PagerAdapter that reports 1000 pages but is backed by a small array of views, which it reuses by
 * position modulo the array length. instantiateItem detaches a view from any current parent before
 * adding it, and destroyItem removes it again.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.calendar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 日历翻页：页数很多，几个视图按位置取模轮流使用（位置 498 起在中间，可前后翻）
 */
public class CalendarPagerAdapter<V extends View> extends PagerAdapter {

    private static final int PAGE_COUNT = 1000;
    private final V[] views;

    public CalendarPagerAdapter(V[] views) {
        this.views = views;
    }

    public V[] getViews() {
        return views;
    }

    public V getViewAt(int position) {
        // With 3 views, position 498 gets views[0], 499 gets views[1] and 500 gets views[2], so
        // neighbouring pages always get different views while the array has at least 3.
        return views[position % views.length];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = getViewAt(position);
        // A reused view can still be attached when its position comes round again, and
        // ViewGroup.addView throws for a child that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
