package com.valnora.StarPlan.Parent.ui.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmCallback;

/**
 * The first-test prompt: on confirm, opens the reading-ability test as the test button does.
 */
class FirstTestListener implements ConfirmCallback {
    final ReadPlanHomeFragment fragment;

    FirstTestListener(ReadPlanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Boolean result) {
        // Only a confirm opens the test; a cancel does nothing.
        if (result) {
            WebPageOpener.getInstance().openRai(fragment.getActivity());
        }
    }
}
