package com.dorreza.primarylibrary.commentlibrary.lib.wheelview;

/** Told when a wheel starts and stops being turned. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
