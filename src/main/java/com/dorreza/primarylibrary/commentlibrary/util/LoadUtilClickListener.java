/*
 * Forwards every click on the view it is attached to into the owning LoadUtil's listener as
 * onRetry.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.view.View;

class LoadUtilClickListener implements View.OnClickListener {
    final LoadUtil loadUtil;

    LoadUtilClickListener(LoadUtil loadUtil) {
        this.loadUtil = loadUtil;
    }

    @Override
    public void onClick(View v) {
        loadUtil.listener.onRetry();
    }
}
