package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

/**
 * Told which item inside a row was tapped, with its data.
 */
public interface ItemClickListener {
    /**
     * obj is the tapped item's data; an implementer casts it to the type its adapter holds.
     */
    void onItemContentClick(int position, Object obj);
}
