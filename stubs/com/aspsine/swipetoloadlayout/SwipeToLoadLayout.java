// Stands in for aspsine SwipeToLoadLayout: pull the target down past the header's height to refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Children: a header (a SwipeRefreshTrigger), the target, and optionally a footer (a
 * SwipeLoadMoreTrigger), in any order. The header sits above the top and slides in with the pull.
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * Children are picked by type here, while the library finds them by the ids
     * swipe_refresh_header, swipe_target and swipe_load_more_footer.
     */
    private View header, footer, target;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private int offset;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void findChildren() {
        header = footer = target = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger) header = child;
            else if (child instanceof SwipeLoadMoreTrigger) footer = child;
            else target = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findChildren();
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(w, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (header != null) measureChild(header, w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (footer != null) measureChild(footer, w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (footer != null) {
            // The footer stays just below the bottom edge and loading more never starts here,
            // while the library pulls the footer up to load more.
            int bottom = b - t - getPaddingBottom();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshEnabled || refreshing || header == null || target == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                    ((SwipeTrigger) header).onPrepare();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo((int) Math.max(0, (ev.getY() - downY) / 2));
                ((SwipeTrigger) header).onMove(offset, false, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    ((SwipeTrigger) header).onRelease();
                    startRefresh();
                } else {
                    moveTo(0);
                    ((SwipeTrigger) header).onReset();
                }
                break;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(headerHeight());
        ((SwipeRefreshTrigger) header).onRefresh();
        if (refreshListener != null) refreshListener.onRefresh();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) return;
        findChildren();
        if (refreshing) {
            if (header != null) {
                ((SwipeTrigger) header).onPrepare();
                ((SwipeTrigger) header).onRelease();
                startRefresh();
            } else {
                this.refreshing = true;
                if (refreshListener != null) refreshListener.onRefresh();
            }
        } else {
            this.refreshing = false;
            if (header != null) ((SwipeTrigger) header).onComplete();
            // The header goes away at once here, while the library scrolls it out with an
            // animation after a short delay.
            moveTo(0);
            if (header != null) ((SwipeTrigger) header).onReset();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }
}
