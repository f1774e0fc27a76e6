/*
 * Handles the server reply to removing a book from the plan. When the reply reports success, it
 * takes the book out of the adapter's list and refreshes the view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanResponseVo;

class DeletePlanResultListener implements HttpResultListener {
    final BookHolder holder;
    final int position;
    /**
     * The book object is captured at creation, while the position still points at it, so the
     * removal can locate it even if the list has shifted since.
     */
    final Object book;

    DeletePlanResultListener(BookHolder holder, int position) {
        this.holder = holder;
        this.position = position;
        this.book = holder.adapter.books.get(position);
    }

    public void onDeleteSuccess(ReadPlanResponseVo result) {
        if (result.isSuccess()) {
            // The book's current index is looked up, since an earlier removal in the same list can
            // shift the saved position.
            int index = holder.adapter.books.indexOf(book);
            if (index < 0) {
                return;
            }
            holder.adapter.books.remove(index);
            holder.adapter.notifyItemRemoved(index);
            // Rows after the removed one are rebound so that their stored position tags match
            // their new places.
            holder.adapter.notifyItemRangeChanged(index, holder.adapter.getItemCount());
            // If this removal emptied the list, refresh adds the empty placeholder row.
            holder.adapter.refresh();
        }
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        // The response is cast to ReadPlanResponseVo, so any other response type throws
        // ClassCastException here.
        onDeleteSuccess((ReadPlanResponseVo) result);
    }

    @Override
    public void onFailed(Exception e, String msg) {

    }
}
