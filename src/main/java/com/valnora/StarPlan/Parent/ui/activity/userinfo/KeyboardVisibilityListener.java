/*
 * Watches the global layouts of a content view to judge whether the soft keyboard is shown, and
 * calls saveInfo on KindInfoActivity when the keyboard goes from shown to hidden.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;
import android.view.ViewTreeObserver;

//根据键盘的弹起情况来判定是否需要提交用户输入的数据: 键盘收起时才提交
class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KindInfoActivity activity;
    final View contentView;

    KeyboardVisibilityListener(KindInfoActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
        boolean hasClasses;

        // 高度差小于300 则认定键盘未弹出
        if (heightDiff < 300) {
            hasClasses = false;
        } else {
            hasClasses = true;
        }

        // Only a change of state counts. For example, heightDiff going from 500 to 100 flips the
        // flag to false and saves, while repeated layouts with the keyboard down save nothing.
        if (activity.hasClasses != hasClasses) {
            if (!hasClasses) {
                activity.saveInfo();
            }
        }

        activity.hasClasses = hasClasses;
    }
}
