/*
 * Scroll view that reports each change of scroll position to an optional callback after the normal
 * scroll handling; the callback can be set through setCallbacks or the public field.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public ScrollCallback scrollCallbacks;

    public ObservableScrollView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    /**
     * This method and draw only delegate to ScrollView.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public void draw(Canvas paramCanvas) {
        super.draw(paramCanvas);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a callback, scrolling behaves as in a plain ScrollView.
        if (this.scrollCallbacks != null)
            this.scrollCallbacks.onScrollChanged(l, t, oldl, oldt);
    }

    public void setCallbacks(ScrollCallback scrollCallbacks){
        this.scrollCallbacks = scrollCallbacks;
    }

}
