package com.dorreza.primarylibrary.commentlibrary.widget;

import android.support.v4.view.ViewPager;

/** When a swipe settles (state 0: idle) on a side page, moves one advert back or on and recentres the pager. */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AdverPager pager;

    PageChangeListener(AdverPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int item = pager.viewPager.getCurrentItem();
        // Page 1 is the centre; settling on 0 or 2 means one swipe back or on.
        if (state == 0 && item != 1) {
            // Item 0 gives currentPosition - 1, item 2 gives currentPosition + 1.
            pager.pendingIndex = pager.currentPosition + item - 1;
            pager.refreshPages();
        }
    }
}
