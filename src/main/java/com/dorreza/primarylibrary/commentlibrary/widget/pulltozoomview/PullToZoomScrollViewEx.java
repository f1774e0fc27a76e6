/*
 * ScrollView whose single child is a vertical LinearLayout: a FrameLayout header container first,
 * then the content view. The zoom view goes beneath the header view inside that container. Pulling
 * down while scrolled to the top grows the container's height by half the pull distance. On
 * release or cancel the height snaps back to the value given to setHeaderViewSize, which must be
 * called first because a headerHeight of 0 disables stretching.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view whose header sits over a zoom view; pulling down at the top stretches the header
 * area (the zoom view grows with it) and it springs back on release.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private final LinearLayout root;
    private final FrameLayout headerContainer;
    private int headerHeight;
    /**
     * -1 means there is no reference point yet. It is set on ACTION_DOWN, or on the first move if
     * no down was seen.
     */
    private float lastY = -1;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        root.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A ScrollView takes only one direct child, so the header and content both go inside root.
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View zoomView) {
        // Index 0 keeps the zoom view below any header view, whichever is added first.
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderViewSize(int width, int height) {
        headerHeight = height;
        // Also records the resting height that stretching grows from and returns to.
        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (lastY >= 0 && getScrollY() == 0 && headerHeight > 0) {
                    // Measured from the down point, not the previous move, so the height follows
                    // the total pull. A 100 px pull gives +50 px.
                    int grow = (int) ((ev.getY() - lastY) / 2);
                    if (grow > 0) {
                        headerContainer.getLayoutParams().height = headerHeight + grow;
                        headerContainer.requestLayout();
                        // Consuming the move stops the ScrollView from scrolling while the header
                        // stretches. An upward move yields grow ≤ 0 and falls through to normal
                        // scrolling.
                        return true;
                    }
                } else if (lastY < 0) {
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Resets only when the height was actually changed, to avoid a needless layout
                // pass.
                if (headerHeight > 0 && headerContainer.getLayoutParams().height != headerHeight) {
                    headerContainer.getLayoutParams().height = headerHeight;
                    headerContainer.requestLayout();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
