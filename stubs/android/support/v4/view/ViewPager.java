// Stands in for android.support.v4.view.ViewPager: shows one page of its PagerAdapter at a time, keeps the
// pages on either side ready, and moves between pages by swipe, fake drag or setCurrentItem.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final int IDLE = 0, DRAGGING = 1, SETTLING = 2;

    /** A page the adapter has built: its key object and its position. */
    private static class ItemInfo {
        Object object;
        int position;
    }

    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private PagerAdapter adapter;
    /**
     * The current page is not saved in instance state, as the support ViewPager does.
     */
    private int curItem;
    private boolean firstLayout = true;
    private int lastWidth;
    private final Scroller scroller;
    private final int touchSlop, minFlingVelocity, maxFlingVelocity;
    private VelocityTracker velocity;
    private float downX, downY, lastX;
    private boolean dragging, fakeDragging;
    private int scrollState = IDLE;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledPagingTouchSlop();
        minFlingVelocity = (int) (400 * getResources().getDisplayMetrics().density);
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            curItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            // Before the first layout the pages are built on the first measure, when the pager is in place.
            if (!firstLayout) {
                populate();
            }
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !firstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    /** The single listener of the older API; kept apart from those added by addOnPageChangeListener. */
    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public boolean beginFakeDrag() {
        if (dragging) {
            return false;
        }
        fakeDragging = true;
        scroller.abortAnimation();
        setScrollState(DRAGGING);
        return true;
    }

    /** A positive offset drags the content to the right, towards the previous page. */
    public void fakeDragBy(float xOffset) {
        // Without beginFakeDrag this stub ignores the call, while the support ViewPager throws
        // IllegalStateException.
        if (fakeDragging && adapter != null) {
            performDrag(-xOffset);
        }
    }

    public void endFakeDrag() {
        // With no fake drag in progress this stub still settles, while the support ViewPager
        // throws. The stub also settles with zero velocity, so the nearest page wins.
        fakeDragging = false;
        settle(0, 0);
    }

    public boolean isFakeDragging() {
        return fakeDragging;
    }

    private void setCurrentItemInternal(int item, boolean smooth, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (!always && item == curItem && !items.isEmpty()) {
            return;
        }
        boolean changed = item != curItem;
        curItem = item;
        if (firstLayout) {
            if (changed) {
                dispatchSelected(item);
            }
            requestLayout();
            return;
        }
        populate();
        scrollToItem(item, smooth);
        if (changed) {
            dispatchSelected(item);
        }
    }

    /** Builds the current page and its neighbours and lets the adapter drop the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        // One page on each side is always kept. The support ViewPager lets setOffscreenPageLimit
        // change this distance, which is one by default.
        int first = Math.max(0, curItem - 1);
        int last = Math.min(adapter.getCount() - 1, curItem + 1);
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < first || ii.position > last) {
                it.remove();
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        ItemInfo current = null;
        for (int p = first; p <= last; p++) {
            ItemInfo ii = infoForPosition(p);
            if (ii == null) {
                ii = new ItemInfo();
                ii.position = p;
                ii.object = adapter.instantiateItem(this, p);
                items.add(ii);
            }
            if (p == curItem) {
                current = ii;
            }
        }
        if (current != null) {
            adapter.setPrimaryItem(this, curItem, current.object);
        }
        adapter.finishUpdate(this);
    }

    /** Asks the adapter where each built page went; pages it reports as POSITION_NONE are dropped. */
    private void dataSetChanged() {
        int count = adapter.getCount();
        int newCurItem = curItem;
        boolean needPopulate = items.size() < 3 && items.size() < count;
        boolean updating = false;
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            int pos = adapter.getItemPosition(ii.object);
            if (pos == PagerAdapter.POSITION_UNCHANGED || pos == ii.position) {
                continue;
            }
            needPopulate = true;
            if (pos == PagerAdapter.POSITION_NONE) {
                it.remove();
                if (!updating) {
                    adapter.startUpdate(this);
                    updating = true;
                }
                adapter.destroyItem(this, ii.position, ii.object);
                if (ii.position == curItem) {
                    newCurItem = Math.max(0, Math.min(curItem, count - 1));
                }
            } else {
                if (ii.position == curItem) {
                    newCurItem = pos;
                }
                ii.position = pos;
            }
        }
        if (updating) {
            adapter.finishUpdate(this);
        }
        if (needPopulate) {
            setCurrentItemInternal(newCurItem, false, true);
            requestLayout();
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private void scrollToItem(int item, boolean smooth) {
        int dest = item * getWidth();
        if (smooth && dest != getScrollX()) {
            // Every smooth scroll takes 400 ms here. The support ViewPager scales the time to the
            // distance and fling speed, up to 600 ms.
            scroller.startScroll(getScrollX(), 0, dest - getScrollX(), 0, 400);
            setScrollState(SETTLING);
            removeCallbacks(settler);
            postOnAnimation(settler);
        } else {
            scroller.abortAnimation();
            scrollTo(dest, 0);
            setScrollState(IDLE);
        }
    }

    /** Moves a settling page one animation frame on. */
    private final Runnable settler = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
            }
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (scrollState == SETTLING) {
                setScrollState(IDLE);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        int position = l / width;
        int pixels = l - position * width;
        for (OnPageChangeListener each : allListeners()) {
            each.onPageScrolled(position, (float) pixels / width, pixels);
        }
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeListener each : allListeners()) {
            each.onPageSelected(position);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnPageChangeListener each : allListeners()) {
            each.onPageScrollStateChanged(state);
        }
    }

    /**
     * The support ViewPager calls the setOnPageChangeListener listener first and the added ones
     * after, but this stub calls it last. It also has no removeOnPageChangeListener.
     */
    private ArrayList<OnPageChangeListener> allListeners() {
        ArrayList<OnPageChangeListener> all = new ArrayList<>(listeners);
        if (listener != null) {
            all.add(listener);
        }
        return all;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        populate();
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii == null || child.getVisibility() == GONE) {
                continue;
            }
            // Each page is exactly the pager's width, with no gap. The support ViewPager also
            // honours setPageMargin and the adapter's getPageWidth.
            int left = ii.position * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // A new width moves the pages, so the current one is shown again at once.
        if (firstLayout || (width != lastWidth && !dragging && !fakeDragging)) {
            scroller.abortAnimation();
            scrollTo(curItem * width, 0);
        }
        lastWidth = width;
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            recycleVelocity();
            return false;
        }
        trackVelocity(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            // A finger on a page that is still settling catches it.
            dragging = !scroller.isFinished();
            if (dragging) {
                scroller.abortAnimation();
                setScrollState(DRAGGING);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfSwiping(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The support ViewPager eats real touches while a fake drag runs, but this stub lets them
        // drag the pages too.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        // Only the first pointer's x is followed. The support ViewPager tracks an active pointer
        // id and hands over on ACTION_POINTER_UP.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfSwiping(ev);
                }
                if (dragging) {
                    performDrag(lastX - ev.getX());
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000, maxFlingVelocity);
                    settle((int) velocity.getXVelocity(), ev.getX() - downX);
                }
                dragging = false;
                recycleVelocity();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    scrollToItem(curItem, true);
                }
                dragging = false;
                recycleVelocity();
                break;
        }
        return true;
    }

    private void startDragIfSwiping(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Before it drags, the support ViewPager needs horizontal travel of more than twice the
        // vertical, and it first lets horizontally scrollable children take the swipe.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(DRAGGING);
        }
    }

    private void performDrag(float dx) {
        int max = Math.max(0, (adapter.getCount() - 1) * getWidth());
        scrollTo((int) Math.max(0, Math.min(max, getScrollX() + dx)), 0);
    }

    /** Picks the page to settle on: the next or previous one after a fling, else the nearest. */
    private void settle(int velocityX, float totalDelta) {
        int width = getWidth();
        if (width == 0 || adapter == null) {
            return;
        }
        int page = getScrollX() / width;
        float offset = (float) (getScrollX() - page * width) / width;
        int target;
        // The support ViewPager needs a fixed fling distance of 25 dp rather than the touch slop.
        // Without a fling it rounds at 0.4 or 0.6 by drag direction, not at 0.5.
        if (Math.abs(velocityX) > minFlingVelocity && Math.abs(totalDelta) > touchSlop) {
            target = velocityX > 0 ? page : page + 1;
        } else {
            target = Math.round(page + offset);
        }
        setCurrentItemInternal(target, true, true);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
    }

    private void recycleVelocity() {
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }
}
