/*
 * Pushes a title bar down by the status bar height, for layouts drawn under a transparent status
 * bar.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 透明状态栏下的标题栏：按状态栏高度下移标题栏内容
 */
public class StatusBarUtil2 {

    public static int getStatusBarHeight(Context context) {
        // Reads the framework's status_bar_height dimension; if the id isn't found the height is 0
        // and the bar isn't shifted.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 标题栏顶部加上状态栏高度的内边距；标题栏是固定高度时高度也加上同样的值。
     */
    public static void fitTitleBar(Context context, View titleBar) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel height grows, and a
        // wrapped bar grows through the padding alone. Calling this twice adds the height twice.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
