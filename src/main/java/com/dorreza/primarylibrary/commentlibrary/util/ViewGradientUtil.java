/*
 * Replaces a view's whole background with a new two-colour, top-to-bottom GradientDrawable.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 给 View 设置从上到下的渐变背景，颜色为 "#RRGGBB" 等字符串（格式不对时 Color.parseColor 抛异常）
 */
public class ViewGradientUtil {

    public static void setGradient(View view, String upColor, String downColor) {
        // A radius of 0 keeps the corners square.
        setGradient(view, upColor, downColor, 0);
    }

    /**
     * radius 为圆角半径（像素）
     */
    public static void setGradient(View view, String upColor, String downColor, int radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(upColor), Color.parseColor(downColor)});
        drawable.setCornerRadius(radius);
        // A new drawable is built on each call, so two views never share one background object.
        view.setBackground(drawable);
    }
}
