// Stands in for android.support.v7.widget.LinearLayoutManager: makes a RecyclerView set its rows in one
// column (VERTICAL) or one row (HORIZONTAL).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Rows always run from the start; every caller passes false for reverseLayout. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // No check here, where the library throws IllegalArgumentException for other orientations.
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.dataChanged();
        }
    }

    /** The adapter position of the first row on screen, or -1 when none is. */
    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.firstAttachedPosition();
    }

    @Override
    boolean vertical() {
        return orientation == VERTICAL;
    }
}
