/*
 * Chronometer that always passes VISIBLE to the base class's window-visibility handler.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class CustomChronometer extends Chronometer {
    public CustomChronometer(Context context) {
        super(context);
    }

    public CustomChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The real visibility is discarded, so hiding the window does not stop the display from
     * updating.
     */
    @Override protected void onWindowVisibilityChanged(int visibility) {
        // Ignore changes in visibility.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }
}
