/*
 * Forwards a tap on a book row to the adapter's item listener, passing the parent view, the
 * clicked view, the book and its position. With no listener set, the tap does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.view.View;
import android.view.ViewGroup;

class PlanItemClickListener implements View.OnClickListener {
    final BookHolder holder;
    final ViewGroup group;
    final PlanBookAdapter adapter;

    PlanItemClickListener(PlanBookAdapter adapter, BookHolder holder, ViewGroup parent) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = parent;
    }

    @Override
    public void onClick(View v) {

        if (adapter.itemListener != null) {
            // The position comes from the row's tag, set on each bind, because the holder is
            // reused for other rows after this listener is made.
            int position = (int) holder.getItemView().getTag();
            adapter.itemListener.onItemClick(group, v, adapter.books.get(position), position);
        }
    }
}
