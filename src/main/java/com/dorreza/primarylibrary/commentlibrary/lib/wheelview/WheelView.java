/*
 * Custom view that draws a five-row text wheel from a WheelViewAdapter and turns it by touch.
 * currentItem is the middle row and dragOffset the pixel shift of the rows during a drag.
 * onTouchEvent steps currentItem by one each time the offset passes half a row, and onDraw places
 * the rows from both values. Listeners get onScrollingStarted on the first move of a gesture and
 * onScrollingFinished on release or cancel, when the offset snaps back to zero.
 */
package com.dorreza.primarylibrary.commentlibrary.lib.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the current entry in the middle, two neighbours above and below.
 * Dragging turns it; on release it settles on the nearest entry and tells the scrolling listeners.
 * A cyclic wheel wraps around at both ends.
 */
public class WheelView extends View {
    /**
     * Rows in view; VISIBLE_ITEMS / 2 is 2 rows on each side of the middle.
     */
    private static final int VISIBLE_ITEMS = 5;
    private WheelViewAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    /**
     * Pixel shift of the rows during a drag; positive moves them down. It is reset to 0 on
     * release.
     */
    private float dragOffset;
    private float lastY;
    private boolean scrolling;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#2E9BF0"));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // A shorter adapter pulls currentItem to its last entry, or to 0 when the adapter is
        // empty.
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) return;
        if (cyclic) {
            // The double modulo also wraps negatives: with 12 entries, -1 becomes 11 and 13
            // becomes 1.
            index = ((index % count) + count) % count;
        } else {
            // A non-cyclic wheel clamps instead: with 12 entries, -1 becomes 0 and 13 becomes 11.
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        // Each row is a fifth of the view height. Before layout the height is 0, and the 40dp
        // fallback keeps the drag step loops from using a zero step.
        int h = getHeight() / VISIBLE_ITEMS;
        return h > 0 ? h : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density) * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int h = itemHeight();
        int middle = getHeight() / 2;
        // The two lines frame the middle row, half a row above and below the centre, and are drawn
        // even when there are no entries.
        canvas.drawLine(0, middle - h / 2f, getWidth(), middle - h / 2f, linePaint);
        canvas.drawLine(0, middle + h / 2f, getWidth(), middle + h / 2f, linePaint);
        if (count == 0) return;
        // One extra row past each edge (i from -3 to 3), so rows sliding in during a drag are
        // already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = adapter.getItemLabel(index);
            if (text == null) continue;
            // Row i sits i row heights from the centre, shifted by the current drag.
            float y = middle + i * h + dragOffset;
            textPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // Subtracting half of descent plus ascent centres the text vertically on y.
            canvas.drawText(text.toString(), getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel consumes touches without scrolling or notifying.
        if (getItemsCount() == 0) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Started is reported once per gesture, on its first move, so a plain tap reports
                // neither event.
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                }
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int h = itemHeight();
                // each whole item dragged past moves the current item by one
                while (dragOffset > h / 2f && (cyclic || currentItem > 0)) {
                    setCurrentItem(currentItem - 1);
                    dragOffset -= h;
                }
                // Mirrors the loop above for upward drags; a non-cyclic wheel stops stepping at
                // its last entry.
                while (dragOffset < -h / 2f && (cyclic || currentItem < getItemsCount() - 1)) {
                    setCurrentItem(currentItem + 1);
                    dragOffset += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to currentItem, with no settling animation.
                dragOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                }
                break;
        }
        return true;
    }
}
