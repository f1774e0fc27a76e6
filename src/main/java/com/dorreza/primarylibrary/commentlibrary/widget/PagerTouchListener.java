package com.dorreza.primarylibrary.commentlibrary.widget;

import android.view.MotionEvent;
import android.view.View;

/** Holds the auto-scroll while a finger is on the pager and restarts it when lifted. */
class PagerTouchListener implements View.OnTouchListener {
    final AdverPager pager;

    PagerTouchListener(AdverPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Any down or move stops auto-scroll until the finger lifts or the gesture is
            // cancelled.
            pager.autoScrolling = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pager.startAutoScroll();
        }
        // Returning false leaves the event to the pager, so swiping still works.
        return false;
    }
}
