/*
 * Draws a circular progress ring: a full circle in bgColor with an arc in progressColor over it.
 * The arc starts at twelve o'clock and sweeps progress / maxProgress of 360 degrees. The centre
 * shows either the percentage (textShow 0) or up to two hint lines. Colours, stroke width, max,
 * starting progress and text mode come from the CustomCircleProgressBar attributes read in the
 * constructor. Of the setters, only the two progress setters ask for a redraw.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dorreza.primarylibrary.R;

public class CircleProgressView extends View {

    // 控件
    private final Paint paint;
    private final RectF rect;

    // 数据
    private int progressColor = 0xFFFF7171;
    private int bgColor = 0xFFF2F2F2;
    private int maxProgress = 100;
    private int progress = 0;

    private final Context context;
    /**
     * Default of 5 dp in pixels, computed in a field initializer after View's constructor. It is
     * the fallback when the stroke-width attribute is absent.
     */
    private int strokeWidth = dpToPx(5);

    private String txtHint1;
    private String txtHint2;
    private int textShow=0;//0时显示百分比，否则显示两行提示文字

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        rect = new RectF();
        paint = new Paint();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar);
        progressColor = typeArray.getColor(R.styleable.CustomCircleProgressBar_progress_cir_color, 0xFFFF7171);
        bgColor = typeArray.getColor(R.styleable.CustomCircleProgressBar_progress_cir_bg_color, 0xFFF2F2F2);
        // getDimension returns pixels as a float, and the cast truncates it.
        strokeWidth = (int) typeArray.getDimension(R.styleable.CustomCircleProgressBar_progress_cir_lineStrokeWidth, this.strokeWidth);
        maxProgress = typeArray.getInt(R.styleable.CustomCircleProgressBar_progress_cir_max, 100);
        progress = typeArray.getInt(R.styleable.CustomCircleProgressBar_progress_cir_pro, 0);
        textShow=  typeArray.getInt(R.styleable.CustomCircleProgressBar_progress_text_show ,0);
        // A TypedArray must be recycled after use. All values are copied into fields first.
        typeArray.recycle();

    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 表示最大进度
     */
    public int getMaxProgress() {
        return this.maxProgress;
    }


    /**
     * 表示第一行文字
     */
    public String getmTxtHint1() {
        return this.txtHint1;
    }

    /**
     * 表示第二行文字
     */
    public String getmTxtHint2() {
        return this.txtHint2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = this.getHeight();
        int viewWidth = this.getWidth();
        // A non-square view draws in its top-left square, whose side is the smaller dimension. For
        // example, 200 x 120 uses 120 x 120.
        if (viewWidth != viewHeight) {
            int min = Math.min(viewWidth, viewHeight);
            viewHeight = min;
            viewWidth = viewHeight;
        }
        paint.setAntiAlias(true);
        paint.setColor(bgColor);// 设置灰色;
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(this.strokeWidth); // 设置圆环的宽度;
        paint.setStyle(Paint.Style.STROKE);// 空心扇形;
        // Inset by half the stroke so the stroke's outer edge meets the square. For example,
        // stroke 15 in a 120 square gives an oval from 7 to 113.
        rect.left = this.strokeWidth / 2;// 左上角x;
        rect.top = this.strokeWidth / 2;// 左上角y;
        rect.right = viewWidth - this.strokeWidth / 2;// 右下角x;
        rect.bottom = viewHeight - this.strokeWidth / 2;// 右下角y;
        canvas.drawArc(rect, -90, 360, false, paint);// 画出圆环;
        paint.setColor(progressColor);
        // Float division keeps fractional progress: 30 of 100 sweeps 108 degrees. Progress above
        // max asks for more than 360 degrees.
        canvas.drawArc(rect, -90, 360 * ((float) progress / maxProgress), false, paint);// 画出进度(所占比例的颜色)

        if (textShow == 0) {

            paint.setStrokeWidth(1);// 实体
            paint.setColor(progressColor);
            String txt = progress + "%";
            // Percentage text height is 3/13 of the side, so a 130 px side gives 30 px text.
            int txtFontSizes = viewHeight * 3 / 13;
            paint.setTextSize(txtFontSizes);
            int textWidths = (int) (paint.measureText(txt, 0, txt.length()));
            paint.setStyle(Paint.Style.FILL);// 实心;
            // Centred horizontally by subtracting half the measured width. The baseline is lowered
            // by half the text size so the digits sit about the middle.
            canvas.drawText(txt, viewWidth / 2 - textWidths / 2,
                    viewHeight / 2 + txtFontSizes / 2, paint);
        }else {
            // Hint text is 1/7 of the side, so a 140 px side gives 20 px text.
            int txtFontSizes = viewHeight / 7;
            int textX1 = 0;
            int textX2 = 0;
            int tx;
            paint.setStrokeWidth(1);// 实体
            if (!TextUtils.isEmpty(txtHint1)) {
                // 如果要修改第一行文字大小则用这个 \/
                paint.setTextSize(txtFontSizes);
                paint.setStyle(Paint.Style.FILL);// 实心;
                int textWidths1 = (int) (paint.measureText(txtHint1, 0, txtHint1.length()));

                textX1 = (viewWidth / 2 - textWidths1 / 2);
            }

            if (!TextUtils.isEmpty(txtHint2)) {
                paint.setTextSize(txtFontSizes);
                paint.setStyle(Paint.Style.FILL);// 实心;
                int textWidths2Tmp = (int) (paint.measureText(txtHint2, 0, txtHint2.length()));
                textX2 = (viewWidth / 2 - textWidths2Tmp / 2);
            }

            // Both lines share one left x so they align. If a hint is empty its x stays 0, so the
            // other line's x is used. When both are set, the smaller x, which belongs to the wider
            // line, wins. For example, 40 and 55 gives 40.
            if (textX1 == 0 || textX2 == 0) {
                tx = Math.max(textX1, textX2);
            } else {
                tx = Math.min(textX1, textX2);
            }

            if (!TextUtils.isEmpty(txtHint1)) {
                paint.setColor(progressColor);
                // The first line's baseline sits 3 px above the centre, in progressColor.
                canvas.drawText(txtHint1, tx, viewHeight / 2 - 3,
                        paint);

            }

            if (!TextUtils.isEmpty(txtHint2)) {
                paint.setColor(bgColor);
                // The second line's baseline sits 3 px below the centre plus one text size, in
                // bgColor.
                canvas.drawText(txtHint2, tx, (viewHeight / 2 + 3) + txtFontSizes,
                        paint);

            }
        }
    }

    public void setMaxProgress(int max) {
        this.maxProgress = max;
    }

    /**
     * 在主线程
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Uses postInvalidate, so it may be called from a thread other than the UI thread.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }


    /**
     * 设置第一行文字
     */
    public void setmTxtHint1(String txtHint1) {
        this.txtHint1 = txtHint1;
    }


    /**
     * 设置第二行文字
     */
    public void setmTxtHint2(String txtHint2) {
        this.txtHint2 = txtHint2;
    }

}
