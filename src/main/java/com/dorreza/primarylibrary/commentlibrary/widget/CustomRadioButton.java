/*
 * RadioButton that can draw a red dot near the top right of its compound drawable. setShowRedPoint
 * sets the flag and redraws. After the normal drawing, onDraw takes the first non-null compound
 * drawable's bounds and computes half the width and height left around it, each at least
 * minRadius. It draws the dot that far in from the right edge and down from the top of the clip
 * bounds.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RadioButton;

public class CustomRadioButton extends RadioButton {

	private Paint paint;
	private int minRadius = 10;
	/**
	 * Clip bounds, width and height are captured only on the first draw, so later size changes do
	 * not update clipBounds.
	 */
	private boolean firstDraw = true;
	private boolean showRedPoint = false;
	Rect clipBounds = new Rect();
	int height;
	int width;
	DisplayMetrics metrics = getResources().getDisplayMetrics();
	float scaledDensity = metrics.scaledDensity;

	/**
	 * Size in scaled pixels, converted in onDraw: 8 times scaledDensity.
	 */
	int textSize = 8;

	public CustomRadioButton(Context context) {
		this(context, null);
	}

	public CustomRadioButton(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setTextSize(textSize * scaledDensity);
		if (firstDraw) {
			canvas.getClipBounds(clipBounds);
			firstDraw = false;
			height = this.getHeight();
			width = this.getWidth();
		}
		if (showRedPoint) {
			Drawable[] drawables = this.getCompoundDrawables();
			// If every compound drawable is null, r stays empty and the offsets become half the
			// view size.
			Rect r = new Rect();
			for (int i = 0; i <drawables.length ; i++) {
				if (drawables[i] != null) {
					r = drawables[i].getBounds();
					break;
				}
			}
			int y, x;
			// Example: width 100 and drawable right 40 give x 30; height 80 and bottom 60 give y
			// 10.
			x = (this.getWidth() - r.right) / 2;
			y = (this.getHeight() - r.bottom) / 2;

			// Clamping keeps the whole dot inside the view: x 4 becomes 10.
			if (x < minRadius) {
				x = minRadius;
			}
			if (y < minRadius) {
				y = minRadius;
			}
			// Combines the first-draw clip bounds with offsets from the current size.
			canvas.drawCircle((clipBounds.right - x) , (clipBounds.top + y),minRadius,paint);
		}

	}

	public void setShowRedPoint(boolean show) {
		showRedPoint = show;
		invalidate();
	}

}
