/*
 * Detects the soft keyboard by measuring, on every global layout, how far the window's visible
 * frame ends above the bottom of the decor view. start registers the listener and release removes
 * it and drops the callback. The callback fires only when the measured height changes, with 0
 * meaning hidden.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出与收起：布局变化时比较窗口可见区域与根布局高度，高度变化时回调
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        /**
         * 键盘高度（像素），收起时为 0
         */
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    private final Activity activity;
    private final View contentView;
    private KeyboardListener keyboardListener;
    /**
     * A computed height is never -1, so the first layout pass always reports.
     */
    private int lastHeight = -1;

    public KeyboardHelper(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public void start() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void release() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        keyboardListener = null;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: a 1920 px root with the visible frame ending at 1100 gives 820, which is not
        // below 480 (a quarter of 1920) and so is reported as the keyboard height.
        int height = root.getHeight() - visible.bottom;
        // 不到根布局四分之一的差值是导航栏等，不算键盘
        if (height < root.getHeight() / 4) {
            height = 0;
        }
        if (height != lastHeight) {
            lastHeight = height;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardHeightChanged(height);
            }
        }
    }
}
