/*
 * Starts rotation animations straight on a view: an endless swing about a pixel pivot, and a short
 * wobble about the view's own centre.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

/**
 * View 动画
 */
public class ViewAnimUtil {

    /**
     * 以 (pivotX, pivotY)（像素，相对 View 左上角）为支点左右来回摆动，一直重复
     */
    public static void startPivotAnimation(View view, float pivotX, float pivotY) {
        // Each leg runs from -8 to 8 degrees in 1200 ms and REVERSE swings it back, so one full
        // back-and-forth takes 2400 ms.
        RotateAnimation swing = new RotateAnimation(-8f, 8f, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        swing.setDuration(1200);
        swing.setRepeatCount(Animation.INFINITE);
        swing.setRepeatMode(Animation.REVERSE);
        view.startAnimation(swing);
    }

    /**
     * 绕中心快速晃动几下（点赞时）
     */
    public static void shake(View view) {
        RotateAnimation shake = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(500);
        // CycleInterpolator(2) makes the 0 to 15 range a double sine wave, so the view tips to 15
        // and -15 twice and ends at 0.
        shake.setInterpolator(new CycleInterpolator(2));
        view.startAnimation(shake);
    }
}
