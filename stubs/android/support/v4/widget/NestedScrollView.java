// Stands in for android.support.v4.widget.NestedScrollView: the framework ScrollView, with nested scrolling
// switched on as the support view has it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Extends ScrollView here; the library class extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
