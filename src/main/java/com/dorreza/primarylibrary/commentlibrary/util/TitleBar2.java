/*
 * Adds color setters and two right-button variants to TitleBarHelper, working on its titleBar,
 * titleText and rightButton fields.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 可改底色和文字颜色的标题栏；控件查找、返回键关闭页面和右侧按钮沿用 TitleBarHelper。
 */
public class TitleBar2 extends TitleBarHelper {

    public TitleBar2(Activity activity) {
        super(activity);
    }

    public void setBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * 右侧按钮带一个图标，图标在文字右边。
     */
    public void setRightButton(String text, Drawable icon, View.OnClickListener listener) {
        // The base call sets the text and listener first. The icon then goes on the right, and the
        // left, top and bottom drawables are set to null.
        setRightButton(text, listener);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    /**
     * 右侧按钮换上背景图（如圆角底）。
     */
    public void setRightButton(String text, int backgroundRes, View.OnClickListener listener) {
        setRightButton(text, listener);
        // The background replaces whatever the base call left on the button.
        rightButton.setBackgroundResource(backgroundRes);
    }
}
