/*
 * Swipe-refresh container that lets horizontal drags reach its children. When a move goes farther
 * sideways than vertically and past the touch slop, it declines to intercept. Otherwise the base
 * class decides.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class HSwipeRefreshLayout extends SwipyRefreshLayout {
    /**
     * Minimum movement in pixels before a touch counts as a drag, scaled for the screen.
     */
    private final int touchSlop;

    public HSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public HSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each later move is measured from this down position, not from the previous move.
                downY = ev.getY();
                downX = ev.getX();

                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                float moveX = ev.getX();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                //X轴滑动的距离大于Y轴滑动的距离，且超出最小滑动距离，该事件交给子view来处理
                if (dx > touchSlop && dx > dy) {
                    // For example, with slop 24, dx 30 and dy 10 return false, so the child keeps
                    // the gesture. dx 30 with dy 40 falls through to the base class.
                    return false;
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

}
