package com.dorreza.primarylibrary.commentlibrary.widget;

/**
 * Told each time an ObservableScrollView scrolls.
 */
public interface ScrollCallback {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
