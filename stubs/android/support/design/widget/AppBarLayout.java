// Stands in for android.support.design.widget.AppBarLayout: a vertical bar whose part above its Toolbar can
// be collapsed (setExpanded); the bar moves up by that offset and tells its listeners the new offset.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import java.util.ArrayList;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    final ArrayList<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;
    private boolean laidOut;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** The height that can collapse: all of the bar but the Toolbar in it, which stays. */
    public final int getTotalScrollRange() {
        Toolbar toolbar = findToolbar(this);
        return Math.max(0, getHeight() - (toolbar == null ? 0 : toolbar.getHeight()));
    }

    public void setExpanded(boolean expanded) {
        // This jumps at once; the support bar animates the change once it is laid out.
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        setTranslationY(newOffset);
        for (OnOffsetChangedListener l : new ArrayList<>(listeners)) {
            l.onOffsetChanged(this, newOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Listeners hear the starting offset once the bar has its size.
        if (!laidOut) {
            laidOut = true;
            setOffset(offset);
        }
    }

    static Toolbar findToolbar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Toolbar) {
                return (Toolbar) child;
            }
            if (child instanceof ViewGroup) {
                Toolbar found = findToolbar((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
