// Stands in for android.support.design.widget.FloatingActionButton: an ImageButton on a round button in the
// theme's accent colour, raised by 6dp, the support view's defaults.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This ignores backgroundTint and fabSize, unlike the support view.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        setBackground(circle);
        setElevation(6 * getResources().getDisplayMetrics().density);
    }
}
