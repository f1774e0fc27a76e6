/*
 * Callback that receives the new float value each time a watched value changes.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

/**
 * DecimalScaleRulerView 的值变化回调
 */
public interface OnValueChangeListener {
    void onValueChange(float value);
}
