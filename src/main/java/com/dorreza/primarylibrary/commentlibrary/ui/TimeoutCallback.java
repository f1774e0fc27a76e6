/*
 * Implemented by whatever times a page load; start and finish calls come in pairs.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

/**
 * 网页开始、结束加载时通知，用来计加载超时。
 */
public interface TimeoutCallback {
    void onLoadStart();

    void onLoadFinish();
}
