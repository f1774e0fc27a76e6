package com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters;

/** The entries a WheelView shows. */
public interface WheelViewAdapter {
    /**
     * Number of entries. The wheel treats zero as empty and ignores touches.
     */
    int getItemsCount();

    /** The text shown for the entry at index. */
    CharSequence getItemLabel(int index);
}
