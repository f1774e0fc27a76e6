/*
 * Forwards a long press on a book row to the adapter's item listener, and reports the press as
 * handled only if that listener says so.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.view.View;
import android.view.ViewGroup;

class PlanItemLongClickListener implements View.OnLongClickListener {
    final BookHolder holder;
    final ViewGroup group;
    final PlanBookAdapter adapter;

    PlanItemLongClickListener(PlanBookAdapter adapter, BookHolder holder, ViewGroup parent) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = parent;
    }

    @Override
    public boolean onLongClick(View v) {

        // Stays false when no listener is set, so the platform treats the long press as not
        // handled.
        boolean consumed = false;
        if (adapter.itemListener != null) {
            // The position comes from the row's tag set in bind, so it follows whichever book the
            // recycled holder last showed.
            int position = (int) holder.getItemView().getTag();
            consumed = adapter.itemListener.onItemLongClick(group, v, adapter.books.get(position), position);
        }

        return consumed;
    }
}
