package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Detects the soft keyboard closing by comparing the root view height with the content height, and
 * saves then.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final UserInfoUpdateActivity activity;
    final View view;
    KeyboardLayoutListener(UserInfoUpdateActivity activity1, View view1){
        activity = activity1;
        view = view1;
    }

    @Override
    public void onGlobalLayout() {
        // a large gap between root and content height means the soft keyboard is open;
        // the user info is saved when it closes
        int heightDiff = view.getRootView().getHeight() - view.getHeight();
        // A gap of 300 px or more counts as open; e.g. root 1920 and content 1100 gives 820, so
        // the keyboard is open.
        boolean showNow = heightDiff >= 300;
        if (activity.keyboardShown != showNow) {
            // Saves only on the open-to-closed change; staying closed does not resend.
            if (!showNow) {
                activity.saveUserInfo();
            }
        }
        activity.keyboardShown = showNow;
    }
}
