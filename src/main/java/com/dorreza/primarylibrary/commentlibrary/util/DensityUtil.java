/*
 * Converts dp to pixels and reports screen size. Every method except dp2px(Context, int) reads the
 * system display metrics rather than a context's.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与像素换算、屏幕尺寸
 */
public class DensityUtil {

    /**
     * dp 转像素，按屏幕密度四舍五入
     */
    public static int dpToPx(int dp) {
        // Rounded, not truncated: at density 2.75, 10 dp gives 27.5, which becomes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * This and the next two one-line methods only forward to dpToPx.
     */
    public static int dipToPx(int dp) { return dpToPx(dp); }

    public static int toPixels(int dp) { return dpToPx(dp); }

    public static int dp2px(int dp) { return dpToPx(dp); }

    /**
     * Uses the given context's metrics, which can differ from the system ones.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
