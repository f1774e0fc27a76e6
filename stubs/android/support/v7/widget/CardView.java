// Stands in for android.support.v7.widget.CardView: a FrameLayout drawn as a white card with 2dp rounded
// corners and a 2dp shadow, the support view's defaults.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        // Ignores card XML attributes, which CardView reads.
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(2 * dp);
        setBackground(card);
        setElevation(2 * dp);
        setClipToOutline(true);
    }
}
