/*
 * Receives the page chosen in the sign-in dialog and sends a sign-in request for that book. It
 * carries the holder, book and position forward to SignInResultListener so the result can update
 * the row.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PlanBookVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.DeletePlanReq;
import com.dorreza.primarylibrary.commentlibrary.widget.RulerSelectListener;

class BookSignInHandler implements RulerSelectListener {
    final BookHolder holder;
    final PlanBookVo book;
    final int position;

    BookSignInHandler(BookHolder holder, PlanBookVo book, int position) {
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    @Override
    public void onRulerSelected(int selected) {
        // The sign-in call reuses the delete request type, filling only the plan id, the book id
        // and the selected page as readPageNo.
        DeletePlanReq req = new DeletePlanReq();
        req.id = book.getId();
        req.bookId = book.getBookId();
        req.readPageNo = selected;
        // 签到
        CommonAppModel.signIn(holder.adapter.activity, req, new SignInResultListener(this));
    }

}
