/*
 * Draws a horizontal ruler centred on a float value and turns horizontal drags into value changes.
 * Move events go to scrollByPixels, which converts pixels to units, clamps, redraws and notifies.
 * onDraw then paints only the ticks within half the width on either side of the centre line. Until
 * initValues is called, the range is 0 to 100 with 10 ticks per unit.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向刻度尺：每个小刻度是 1/per 个单位，每 per 个小刻度一个带数字的大刻度，中间的竖线指着当前值。
 * 左右拖动改变当前值（限在 min 到 max），每次变化通知监听者。
 */
public class DecimalScaleRulerView extends View {

    private int itemSpacing = 20;
    private int maxLineHeight = 64;
    private int middleLineHeight = 48;
    private int minLineHeight = 28;
    private int textMarginTop = 18;
    private int textSize = 30;

    private float value;
    private float minValue;
    private float maxValue = 100;
    private int per = 10;

    private float lastX;
    private OnValueChangeListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(2);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(Color.parseColor("#2E9BF0"));
        indicatorPaint.setStrokeWidth(4);
    }

    /** 刻度间距、三种刻度线的高、数字离刻度顶的距离和字号，都是像素 */
    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight,
                         int textMarginTop, int textSize) {
        this.itemSpacing = itemSpacing;
        this.maxLineHeight = maxLineHeight;
        this.middleLineHeight = middleLineHeight;
        this.minLineHeight = minLineHeight;
        this.textMarginTop = textMarginTop;
        this.textSize = textSize;
        invalidate();
    }

    /** per: 一个单位分成几个小刻度 */
    public void initValues(float value, float minValue, float maxValue, int per) {
        this.minValue = minValue;
        // A max below min is raised to min, so the range is never inverted; a per below 1 becomes
        // 1.
        this.maxValue = Math.max(minValue, maxValue);
        this.per = Math.max(1, per);
        this.value = clamp(value);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    private float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    /** 把尺子向左拖 dx 像素 (dx 为负是向右)，值随之变大或变小 */
    public void scrollByPixels(float dx) {
        // dx / itemSpacing gives ticks and / per gives units. With spacing 20 and per 10, a 40 px
        // drag moves 2 ticks, which is 0.2 units.
        float next = clamp(value + dx / itemSpacing / per);
        // At a bound the clamped value equals the old one, so nothing is redrawn or reported.
        if (next != value) {
            value = next;
            invalidate();
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, so the value grows.
                scrollByPixels(lastX - event.getX());
                lastX = event.getX();
                return true;
            default:
                // Returning true for every action keeps the gesture's later events coming to this
                // view.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        textPaint.setTextSize(textSize);
        // 当前值所在的小刻度，和它离中线的像素
        float ticks = (value - minValue) * per;
        // Example: value 3.5, min 0 and per 10 give ticks 35. A width of 400 puts center at 200,
        // which is 10 ticks of 20 px on each side, so ticks 25 to 45 are drawn, kept within 0 and
        // the range's last tick.
        int first = (int) Math.max(0, Math.floor(ticks - center / itemSpacing));
        int last = (int) Math.min((maxValue - minValue) * per, Math.ceil(ticks + center / itemSpacing));
        for (int i = first; i <= last; i++) {
            float x = center + (i - ticks) * itemSpacing;
            // Every per-th tick is tall, the one at per / 2 (integer division) past it is medium,
            // and the rest are short. With per 1, every tick is tall.
            int height = i % per == 0 ? maxLineHeight : i % per == per / 2 ? middleLineHeight : minLineHeight;
            canvas.drawLine(x, 0, x, height, linePaint);
            if (i % per == 0) {
                // Labels are whole numbers: minValue + i / per uses integer division and is then
                // cast to int.
                canvas.drawText(String.valueOf((int) (minValue + i / per)), x, maxLineHeight + textMarginTop + textSize, textPaint);
            }
        }
        canvas.drawLine(center, 0, center, maxLineHeight + 8, indicatorPaint);
    }
}
