package com.dorreza.primarylibrary.commentlibrary.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows the next advert every AUTO_SCROLL_DELAY ms while the pager's autoScrolling flag is set. */
class AutoScrollHandler extends Handler {
    final AdverPager pager;

    AutoScrollHandler(AdverPager pager) {
        // Bound to the main looper, so handleMessage can touch views.
        super(Looper.getMainLooper());
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        // When scrolling is off or there are no items, no new message is posted, so the loop stops
        // until one is sent again.
        if (!pager.autoScrolling || pager.items.isEmpty()) {
            return;
        }
        pager.pendingIndex = pager.currentPosition + 1;
        pager.refreshPages();
        sendEmptyMessageDelayed(0, AdverPager.AUTO_SCROLL_DELAY);
    }
}
