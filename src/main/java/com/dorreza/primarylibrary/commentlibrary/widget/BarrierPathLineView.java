/*
 * Draws a polyline through a list of points as a row of dots. setPathList stores the points and
 * styling, builds a dash effect that stamps a small circle at fixed spacing along the path, and
 * invalidates. onDraw then joins the points in list order into one Path and strokes it. Nothing is
 * drawn until setPathList supplies a non-null list.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;

import java.util.List;

public class BarrierPathLineView extends View {
    private Paint paint;

    private String color = null;//画笔的颜色
    private Path path;
    private List<PointF> points;
    private int pathWidth;

    public BarrierPathLineView(Context context) {
        super(context);
        initPaint();
    }

    public BarrierPathLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BarrierPathLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // Guarded so a repeated call keeps the existing paint and its settings.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);// 抗锯齿
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    private void drawPath(Canvas canvas) {
        // A null list draws nothing. The first point starts the path and each later point adds a
        // straight segment, so list order is drawing order.
        if(points != null){
                // The Path is rebuilt on every draw from the stored list reference, so edits to
                // that list show after the next invalidate.
                path = new Path();
                int i = 0;
                for(PointF pointF: points){
                    if(i == 0){
                        path.moveTo(pointF.x, pointF.y);
                    }else {
                        path.lineTo(pointF.x, pointF.y);
                    }
                    i++;
                }
                canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPath(canvas);
    }

    /**
     * 设置虚线列表数据
     */
    public void setPathList(List<PointF> dataList, String color, int pathWidth) {
        this.points = dataList;
        this.color = color;
        this.pathWidth = pathWidth;
        if(!TextUtils.isEmpty(color)){
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
            // A null or empty color falls back to yellow.
            paint.setColor(Color.parseColor(color));//设置绘制的颜色
        } else {
            paint.setColor(Color.YELLOW);
        }

        paint.setStrokeWidth(20);// 虚线的宽度
        // Dot radius: pathWidth is halved in dp, converted to pixels, then halved again. For
        // example, pathWidth 20 becomes dpToPx(10) / 2. Integer division makes pathWidth 0 or 1
        // ask for dpToPx(0).
        int length = DensityUtil.dpToPx(pathWidth / 2) / 2;
        // Spacing between dot centres along the path. The stamps start at phase 0, so the first
        // dot sits on the first point.
        int durable = DensityUtil.dpToPx(30);
        Path circlePath = new Path();// 圆点虚线的单个圆点
        circlePath.addCircle(0, 0, length, Path.Direction.CCW);
        PathDashPathEffect pathEffect = new PathDashPathEffect(circlePath,
                durable, 0, PathDashPathEffect.Style.ROTATE);
        paint.setPathEffect(pathEffect);
        // 刷新视图
        invalidate();
    }

}
