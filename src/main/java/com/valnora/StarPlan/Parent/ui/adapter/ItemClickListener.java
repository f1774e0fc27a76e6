package com.valnora.StarPlan.Parent.ui.adapter;

import android.view.View;

/** Tap on a list row at the given position. */
public interface ItemClickListener {
    /**
     * pos is the position the row was bound with.
     */
    void onItemClick(View view, int pos);
}
