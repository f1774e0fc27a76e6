package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanResponseVo;

/**
 * Removes the row once the server confirms the removal.
 */
class DeletePlanResultListener implements HttpResultListener {
    final BookHolder holder;
    final int position;

    DeletePlanResultListener(BookHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onDeleteSuccess(ReadPlanResponseVo result) {
        if (result.isSuccess()) {
            // The saved position is used as it stands; an earlier removal in the same list can
            // shift it onto another book or past the end.
            holder.adapter.books.remove(position);
            holder.adapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position to the end so their position tags match
            // the new indexes.
            holder.adapter.notifyItemRangeChanged(position, holder.adapter.getItemCount());
            // If this removed the last book, refresh adds the empty placeholder.
            holder.adapter.refresh();
        }
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        onDeleteSuccess((ReadPlanResponseVo) result);
    }

    @Override
    public void onFailed(Exception e, String msg) {

    }
}
