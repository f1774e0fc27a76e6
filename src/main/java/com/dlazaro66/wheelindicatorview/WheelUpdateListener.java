/*
 * On each animator frame, has the indicator apply its animation progress first and then
 * invalidates it, so the redraw uses the updated state.
 */
package com.dlazaro66.wheelindicatorview;

import android.animation.ValueAnimator;

class WheelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WheelIndicatorView indicator;

    WheelUpdateListener(WheelIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        indicator.applyAnimationProgress();
        indicator.invalidate();
    }
}
