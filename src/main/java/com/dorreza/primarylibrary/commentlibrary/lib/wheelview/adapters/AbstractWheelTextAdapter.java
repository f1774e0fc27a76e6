/*
 * Base for text wheel adapters: subclasses supply getItemText, and getItemLabel, which WheelView
 * calls while drawing, returns it unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters;

import android.content.Context;

/** A wheel adapter whose entries are texts. */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public CharSequence getItemLabel(int index) {
        return getItemText(index);
    }
}
