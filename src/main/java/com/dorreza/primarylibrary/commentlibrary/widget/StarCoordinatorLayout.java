/*
 * A FrameLayout with only the two standard constructors, so children stack as in FrameLayout. It
 * adds no behavior of its own but can be named in XML.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 读书笔记页的根布局：子视图叠放，页面按键盘高度改它的底部留白
 */
public class StarCoordinatorLayout extends FrameLayout {

    public StarCoordinatorLayout(Context context) {
        super(context);
    }

    public StarCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
