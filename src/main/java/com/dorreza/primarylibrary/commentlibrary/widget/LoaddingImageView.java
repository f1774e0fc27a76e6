/*
 * Image view that spins its picture while set visible and stops spinning when set to any other
 * state.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class LoaddingImageView extends ImageView {

    private RotateAnimation rotateAnimation;

    public LoaddingImageView(Context context) {
        this(context, null);
    }

    public LoaddingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Turns from 0 to 350 degrees about the view's center (pivots at half its width and
        // height), at constant speed, once every 800 ms, restarting without end.
        this.rotateAnimation = new RotateAnimation(0.0F, 350.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                0.5F);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.rotateAnimation.setDuration(800);
        this.rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    // Only starts or stops the rotation; the view's own visibility is left unchanged.
    @Override
    public void setVisibility(int visibility) {

        // Each VISIBLE call restarts the animation from 0 degrees; INVISIBLE and GONE both clear
        // it.
        if (visibility == VISIBLE)
            startAnimation(rotateAnimation);
        else
            clearAnimation();
    }
}
