// Stands in for android.support.v7.widget.RecyclerView: a framework ViewGroup that sets the adapter's rows in a
// line (see LinearLayoutManager), attaches only the rows on screen, keeps the holders of rows that leave the
// screen for reuse by view type, and scrolls by touch and fling. Rows change without animation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Arrays;

public class RecyclerView extends ViewGroup {

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;
        boolean bound;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    /**
     * Only three callbacks exist here. The support class also reports inserted and moved ranges,
     * and its adapter has notifyItemInserted and notifyItemMoved to send them.
     */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /** Decides how rows are set; LinearLayoutManager is the one there is. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract boolean vertical();
    }

    /**
     * The support class also has onDrawOver, which is drawn above the rows; this stub has only
     * onDraw.
     */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemAnimator {
    }

    /**
     * State carries nothing here; the support class's State reports the item count and other
     * layout details.
     */
    public static class State {
    }

    /** Row layout parameters: margins, plus the insets the decorations ask for. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        final Rect insets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * These are private here; the support class makes them public constants with the same values.
     */
    private static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    /** Holders of rows off screen, by view type. */
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();
    /** Holders of the rows on screen, in position order: child i is attached.get(i). */
    private final ArrayList<ViewHolder> attached = new ArrayList<>();
    /** Size of each row along the list, margins and decoration insets included; -1 until measured. */
    private int[] sizes = new int[0];
    /** How far the list is scrolled, in pixels from its start. */
    private int offset;
    private final State state = new State();
    private final Rect decorationRect = new Rect();
    private final OverScroller scroller;
    private final int touchSlop, minFlingVelocity, maxFlingVelocity;
    private VelocityTracker velocity;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private int flingLast;
    private int scrollState = SCROLL_STATE_IDLE;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        // Any ranged change here rebinds every row on screen and remeasures them all. The support
        // class updates only the named range, and animates it by default.
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChanged();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllViews();
        attached.clear();
        pool.clear();
        offset = 0;
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        dataChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        // A null layout manager throws here. The support class accepts null and then lays out
        // nothing.
        layout.recyclerView = this;
        dataChanged();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        dataChanged();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Kept for the caller; rows here appear and go without animation. */
    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    int firstAttachedPosition() {
        return attached.isEmpty() ? -1 : attached.get(0).position;
    }

    private boolean vertical() {
        return layout == null || layout.vertical();
    }

    /** Forgets every row size and binding; the next layout binds the rows on screen again. */
    void dataChanged() {
        for (ViewHolder h : attached) {
            h.bound = false;
        }
        sizes = new int[0];
        requestLayout();
        invalidate();
    }

    private void ensureSizes(int count) {
        if (sizes.length != count) {
            sizes = new int[count];
            Arrays.fill(sizes, -1);
        }
    }

    /** The holder for a position, bound: the row on screen if it is there, else one from the pool or a new one. */
    private ViewHolder holderFor(int position) {
        int type = adapter.getItemViewType(position);
        for (int i = 0; i < attached.size(); i++) {
            ViewHolder h = attached.get(i);
            if (h.position != position) {
                continue;
            }
            if (h.viewType == type) {
                if (!h.bound) {
                    bind(h, position);
                }
                return h;
            }
            removeViewInLayout(h.itemView);
            attached.remove(i);
            recycle(h);
            break;
        }
        ArrayList<ViewHolder> free = pool.get(type);
        ViewHolder h = free != null && !free.isEmpty()
                ? free.remove(free.size() - 1) : adapter.onCreateViewHolder(this, type);
        h.viewType = type;
        ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
        LayoutParams rowParams = lp instanceof LayoutParams ? (LayoutParams) lp
                : lp == null ? (LayoutParams) generateDefaultLayoutParams() : (LayoutParams) generateLayoutParams(lp);
        h.itemView.setLayoutParams(rowParams);
        bind(h, position);
        return h;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder h, int position) {
        h.position = position;
        h.bound = true;
        adapter.onBindViewHolder(h, position);
    }

    private void recycle(ViewHolder h) {
        h.position = -1;
        h.bound = false;
        ArrayList<ViewHolder> free = pool.get(h.viewType);
        if (free == null) {
            free = new ArrayList<>();
            pool.put(h.viewType, free);
        }
        free.add(h);
    }

    /** Measures a row within the given specs of this view and records its size along the list. */
    private int measureRow(ViewHolder h, int widthSpec, int heightSpec) {
        View v = h.itemView;
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        Rect insets = lp.insets;
        insets.setEmpty();
        for (ItemDecoration d : decorations) {
            decorationRect.setEmpty();
            d.getItemOffsets(decorationRect, v, this, state);
            insets.left += decorationRect.left;
            insets.top += decorationRect.top;
            insets.right += decorationRect.right;
            insets.bottom += decorationRect.bottom;
        }
        int horizontal = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int vertical = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        boolean vert = vertical();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(getChildMeasureSpec(vert ? widthSpec : free, getPaddingLeft() + getPaddingRight() + horizontal, lp.width),
                getChildMeasureSpec(vert ? heightSpec : free, getPaddingTop() + getPaddingBottom() + vertical, lp.height));
        int size = vert ? v.getMeasuredHeight() + vertical : v.getMeasuredWidth() + horizontal;
        sizes[h.position] = size;
        return size;
    }

    private int sizeOf(int position, int widthSpec, int heightSpec) {
        if (sizes[position] < 0) {
            ViewHolder h = holderFor(position);
            measureRow(h, widthSpec, heightSpec);
            if (h.itemView.getParent() != this) {
                recycle(h);
            }
        }
        return sizes[position];
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean exact = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY;
        if (adapter == null || layout == null || exact) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        // Wrapping its content: every row is measured, as the support view does.
        boolean vert = vertical();
        int count = adapter.getItemCount();
        ensureSizes(count);
        int along = 0, across = 0;
        for (int p = 0; p < count; p++) {
            ViewHolder h = holderFor(p);
            along += measureRow(h, widthSpec, heightSpec);
            View v = h.itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            across = Math.max(across, vert
                    ? v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + lp.insets.left + lp.insets.right
                    : v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + lp.insets.top + lp.insets.bottom);
            if (v.getParent() != this) {
                recycle(h);
            }
        }
        int width = (vert ? across : along) + getPaddingLeft() + getPaddingRight();
        int height = (vert ? along : across) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            Arrays.fill(sizes, -1);
        }
        layoutRows();
    }

    /** Binds and places the rows that the scroll offset puts on screen, and lets the others go to the pool. */
    private void layoutRows() {
        if (adapter == null || layout == null || getWidth() == 0) {
            return;
        }
        boolean vert = vertical();
        int count = adapter.getItemCount();
        ensureSizes(count);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        int extent = vert ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        ArrayList<ViewHolder> rows = new ArrayList<>();
        int start = 0;
        for (int pass = 0; pass < 2; pass++) {
            int first = 0;
            start = 0;
            while (first < count && start + sizeOf(first, widthSpec, heightSpec) <= offset) {
                start += sizes[first++];
            }
            int end = start - offset;
            for (int p = first; p < count && end < extent; p++) {
                ViewHolder h = holderFor(p);
                rows.add(h);
                end += measureRow(h, widthSpec, heightSpec);
            }
            if (end >= extent || offset == 0 || pass == 1) {
                break;
            }
            // The end of the list came on screen short of the edge: scroll back so it meets the edge.
            offset = Math.max(0, offset - (extent - end));
            for (ViewHolder h : rows) {
                if (h.itemView.getParent() != this) {
                    recycle(h);
                }
            }
            rows.clear();
        }
        for (int i = attached.size() - 1; i >= 0; i--) {
            ViewHolder h = attached.get(i);
            if (!rows.contains(h)) {
                removeViewInLayout(h.itemView);
                recycle(h);
            }
        }
        attached.clear();
        attached.addAll(rows);
        int pos = (vert ? getPaddingTop() : getPaddingLeft()) + start - offset;
        for (int i = 0; i < rows.size(); i++) {
            ViewHolder h = rows.get(i);
            View v = h.itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            if (v.getParent() != this) {
                addViewInLayout(v, i, lp, true);
            }
            int left = (vert ? getPaddingLeft() : pos) + lp.leftMargin + lp.insets.left;
            int top = (vert ? pos : getPaddingTop()) + lp.topMargin + lp.insets.top;
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
            pos += sizes[h.position];
        }
        invalidate();
    }

    /** Scrolls the rows by d pixels along the list; returns how far they moved. */
    private int scrollRows(int d) {
        int before = offset;
        offset = Math.max(0, offset + d);
        layoutRows();
        int moved = offset - before;
        if (moved != 0) {
            boolean vert = vertical();
            for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrolled(this, vert ? 0 : moved, vert ? moved : 0);
            }
            awakenScrollBars();
        }
        return moved;
    }

    private void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, newState);
        }
    }

    /** Moves a fling one animation frame on; it stops at either end of the list. */
    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int current = vertical() ? scroller.getCurrY() : scroller.getCurrX();
                int d = current - flingLast;
                flingLast = current;
                if (scrollRows(d) != d) {
                    scroller.abortAnimation();
                }
            }
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (scrollState == SCROLL_STATE_SETTLING) {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                // A finger on a flinging list stops it and takes over.
                dragging = scrollState == SCROLL_STATE_SETTLING;
                if (dragging) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfScrolling(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocity();
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        trackVelocity(e);
        boolean vert = vertical();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfScrolling(e);
                }
                if (dragging) {
                    int d = (int) (vert ? lastY - e.getY() : lastX - e.getX());
                    if (vert) {
                        lastY -= d;
                    } else {
                        lastX -= d;
                    }
                    scrollRows(d);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000, maxFlingVelocity);
                    int v = (int) -(vert ? velocity.getYVelocity() : velocity.getXVelocity());
                    if (Math.abs(v) > minFlingVelocity) {
                        flingLast = 0;
                        scroller.fling(0, 0, vert ? 0 : v, vert ? v : 0,
                                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        setScrollState(SCROLL_STATE_SETTLING);
                        removeCallbacks(flinger);
                        postOnAnimation(flinger);
                    } else {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                dragging = false;
                recycleVelocity();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocity();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    /** Starts a drag once the finger has moved past the touch slop along the list, in a direction it can scroll. */
    private void startDragIfScrolling(MotionEvent e) {
        boolean vert = vertical();
        float along = vert ? e.getY() - downY : e.getX() - downX;
        float across = vert ? e.getX() - downX : e.getY() - downY;
        int direction = along > 0 ? -1 : 1;
        if (Math.abs(along) > touchSlop && Math.abs(along) > Math.abs(across)
                && (vert ? canScrollVertically(direction) : canScrollHorizontally(direction))) {
            dragging = true;
            lastX = e.getX();
            lastY = e.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void trackVelocity(MotionEvent e) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(e);
    }

    private void recycleVelocity() {
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    /** Rows not measured yet count as the average of those that are. */
    private int contentSize() {
        int known = 0, measured = 0;
        for (int s : sizes) {
            if (s >= 0) {
                known += s;
                measured++;
            }
        }
        return measured == 0 ? 0 : known + (sizes.length - measured) * known / measured;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentSize() : 0;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return vertical() ? offset : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? 0 : contentSize();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return vertical() ? 0 : offset;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return vertical() ? 0 : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) {
            d.onDraw(c, this, state);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
