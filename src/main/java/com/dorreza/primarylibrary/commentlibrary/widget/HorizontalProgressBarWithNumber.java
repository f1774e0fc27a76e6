/*
 * Horizontal progress bar drawn by hand: a reached line up to the current fraction, the percentage
 * text right after it, then an unreached line to the end. Colours, sizes, the gap around the text
 * and text visibility come from HorizontalProgressBarWithNumber attributes read in the
 * constructor. onMeasure takes the full given width and sets a height that fits the taller of the
 * bars and the text. It also stores the inner width that onDraw lays everything out against.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.dorreza.primarylibrary.R;

/**
 * 水平进度条
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    // 控件
    protected Paint paint = new Paint();

    // 数据
    protected int textColor = 0xFFFC00D1;
    /**
     * These pixel defaults are computed after ProgressBar's constructor and before readAttributes,
     * where they serve as fallbacks.
     */
    protected int textSize = spToPx(10);
    protected int textOffset = dpToPx(10);
    protected int reachedBarHeight = dpToPx(2);
    protected int reachedColor = 0xFFFC00D1;
    protected int unreachedColor = 0xFFd3d6da;
    protected int unreachedBarHeight = dpToPx(2);
    protected boolean textVisible = true;
    /**
     * Width between left and right padding, set in onMeasure. onDraw uses it as the right end of
     * the bar.
     */
    protected int contentWidth;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // load styled attributes.
        readAttributes(attrs);
        // Size and colour are set once here. onDraw changes only the colour and stroke, so the
        // text is always measured at this size.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        textColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, 0xFFFC00D1);
        textSize = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);
        // Defaults to the text colour read just above, so one attribute can set both.
        reachedColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, 0xFFd3d6da);
        reachedBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        textOffset = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);
        // Any non-zero value hides the percentage text. 0 or an absent attribute keeps it.
        int textVisible = typedArray.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, 0);
        if (textVisible != 0) {
            this.textVisible = false;
        }
        typedArray.recycle();

    }
    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Height is padding plus the largest of the two bar heights and the text height
            // (descent minus ascent). Under AT_MOST it is capped by the given size. For example,
            // zero padding, bars of 6 and text of 28 give 28.
            float textHeight = (paint.descent() - paint.ascent());
            result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the left padding and the vertical middle, so every line is drawn at
        // y 0.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        boolean noNeedUnreached = false;
        // draw reached bar
        float radio = getProgress() * 1.0f / getMax();
        // For example, 40 of 100 with contentWidth 500 puts the text at x 200. The cast drops any
        // fraction of a pixel.
        float progressPosX = (int) (contentWidth * radio);
        String text = getProgress() + "%";

        float textWidth = paint.measureText(text);
        // Half of descent plus ascent is negative. Drawing at -textHeight centres the text
        // vertically on the line.
        float textHeight = (paint.descent() + paint.ascent()) / 2;

        // If the text would run past the end, its right edge is pinned to the end and no unreached
        // line is drawn. For example, width 500 at 98% gives 490; with text 40 wide, x becomes
        // 460.
        if (progressPosX + textWidth > contentWidth) {
            progressPosX = contentWidth - textWidth;
            noNeedUnreached = true;
        }
        // The reached line stops half the gap before the text. For example, text at 200 with
        // offset 20 ends the line at 190. When endX is not positive, no reached line is drawn.
        float endX = progressPosX - textOffset / 2;
        if (endX > 0) {
            paint.setColor(reachedColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }
        // draw text
        if(textVisible) {
            paint.setColor(textColor);
            canvas.drawText(text, progressPosX, -textHeight, paint);
        }
        // draw unreached bar
        if (!noNeedUnreached) {
            // Starts half the gap after the text's right edge. The text's width is reserved even
            // when the text is hidden.
            float start = progressPosX + textOffset / 2 + textWidth;
            paint.setColor(unreachedColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, contentWidth, 0, paint);
        }
        canvas.restore();

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, measureHeight(heightMeasureSpec));
        // Derived from the measured width, so it is up to date after each measure pass.
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }
}
