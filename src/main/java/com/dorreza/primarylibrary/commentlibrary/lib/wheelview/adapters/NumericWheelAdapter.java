/*
 * Wheel adapter for the consecutive integers minValue to maxValue; index i shows minValue + i,
 * formatted and followed by the label.
 */
package com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters;

import android.content.Context;

/** The numbers min..max, each printed with an optional format and followed by a label (unit). */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index out of range gives null, which WheelView skips when drawing.
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        // For example, with min 1, format "%02d" and label " min", index 4 shows "05 min".
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive: 1 to 12 gives 12; a max below the min gives 0 or less.
        return maxValue - minValue + 1;
    }
}
