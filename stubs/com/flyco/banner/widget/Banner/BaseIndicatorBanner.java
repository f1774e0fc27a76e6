// Stands in for Flyco Banner's BaseIndicatorBanner: a BaseBanner with a row of dots marking the shown page.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private final LinearLayout indicators;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicators, lp);
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // The dots are fixed 6dp circles here; the library lets the indicator's size, gap and look
        // be set.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        if (indicators.getChildCount() != mDatas.size()) {
            indicators.removeAllViews();
            for (int i = 0; i < mDatas.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(size / 2, size, size / 2, size);
                indicators.addView(new View(getContext()), lp);
            }
        }
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicators.getChildAt(i).setBackground(dot);
        }
    }
}
