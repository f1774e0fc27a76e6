/*
 * Draws a ring as a light grey full-circle track, then one coloured arc per item, laid end to end
 * clockwise from twelve o'clock. Together the arcs sweep 360 × filledPercent / 100 ×
 * animationProgress degrees, and each item gets a share of that in proportion to its weight. Items
 * come in through addWheelIndicatorItem or through the live list that getWheelIndicatorItems
 * returns, and setFilledPercent clamps the fill. startItemsAnimation runs a ValueAnimator from 0
 * to 1, and applyAnimationProgress copies the animator's current value into animationProgress,
 * which onDraw reads on the next redraw.
 */
package com.dlazaro66.wheelindicatorview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring filled clockwise from the top up to the filled percent, split into arcs by the items'
 * weights. Callers pass each arc's colour as the item's second value, read back with getRank().
 */
public class WheelIndicatorView extends View {

    /**
     * Milliseconds, as ValueAnimator.setDuration expects.
     */
    private static final int ANIMATION_DURATION = 1200;

    /**
     * Arcs are drawn in list order, so the first item starts at the top.
     */
    private final List<WeightedValue> wheelIndicatorItems = new ArrayList<>();
    /**
     * Kept in 0 to 100 by setFilledPercent; the default 100 fills the whole ring.
     */
    private int filledPercent = 100;
    /** Share of the fill drawn so far, 0 to 1; stays 1 when no animation has run. */
    private float animationProgress = 1f;
    /**
     * Null until the first startItemsAnimation call; applyAnimationProgress reads it without a
     * null check, so it must only run once an animation has been started.
     */
    private ValueAnimator animator;

    /**
     * Both paints get the same stroke width, so the coloured arcs lie exactly over the grey track.
     */
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Recomputed at the start of every onDraw from the current size and padding.
     */
    private final RectF wheelBounds = new RectF();

    public WheelIndicatorView(Context context) {
        this(context, null);
    }

    public WheelIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Eight density-independent pixels turned into pixels, for example 16 px at density 2.0.
        float lineWidth = 8 * getResources().getDisplayMetrics().density;
        itemPaint.setStyle(Paint.Style.STROKE);
        itemPaint.setStrokeWidth(lineWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(lineWidth);
        backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    /**
     * Returns the field itself, so items added or removed through it show up only at the next
     * redraw, because nothing calls invalidate for them.
     */
    public List<WeightedValue> getWheelIndicatorItems() {
        return wheelIndicatorItems;
    }

    public void addWheelIndicatorItem(WeightedValue item) {
        wheelIndicatorItems.add(item);
        // Requests a redraw so the new arc appears.
        invalidate();
    }

    /** Values outside 0 to 100 are cut to that range. */
    public void setFilledPercent(int filledPercent) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.filledPercent = Math.max(0, Math.min(100, filledPercent));
        invalidate();
    }

    public int getFilledPercent() {
        return filledPercent;
    }

    /** Grows the fill from empty to the filled percent; a running animation starts over. */
    public void startItemsAnimation() {
        // Stops the previous animator so that two animators never feed progress at once.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new WheelUpdateListener(this));
        animator.start();
    }

    void applyAnimationProgress() {
        // ofFloat yields a boxed Float, hence the cast.
        animationProgress = (Float) animator.getAnimatedValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the ring is pulled in by half the stroke width;
        // otherwise the outer half of the line would be cut off at the view's edges.
        float inset = itemPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the smaller side and is centred in the other. For example, a 200 × 300
        // view with no padding and a 16 px stroke gives inset 8, diameter 184, left 8 and top 58.
        float diameter = Math.min(width, height) - 2 * inset;
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + (height - diameter) / 2;
        wheelBounds.set(left, top, left + diameter, top + diameter);
        canvas.drawArc(wheelBounds, 0, 360, false, backgroundPaint);

        float totalWeight = 0;
        for (WeightedValue item : wheelIndicatorItems) totalWeight += item.getWeight();
        // With no items, or weights that sum to zero or less, only the track is drawn and the
        // division below is never reached.
        if (totalWeight <= 0) return;
        // For example, filledPercent 75 halfway through the animation gives 360 × 0.75 × 0.5 = 135
        // degrees.
        float filledSweep = 360f * filledPercent / 100f * animationProgress;
        // Android measures arc angles clockwise from three o'clock, so -90 is twelve o'clock.
        float start = -90;
        for (WeightedValue item : wheelIndicatorItems) {
            // For example, weights 1 and 3 with a 270 degree fill give arcs of 67.5 and 202.5
            // degrees.
            float sweep = filledSweep * item.getWeight() / totalWeight;
            itemPaint.setColor(item.getRank());
            canvas.drawArc(wheelBounds, start, sweep, false, itemPaint);
            // The next arc starts where this one ended.
            start += sweep;
        }
    }
}
