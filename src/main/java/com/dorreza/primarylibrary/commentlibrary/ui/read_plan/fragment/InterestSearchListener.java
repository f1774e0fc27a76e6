/*
 * Applies a book search result to InterestFragment. On success the returned books replace or
 * extend the fragment's list according to the append flag, pass through PlanSelection.markChosen,
 * and go to the adapter. The fragment then shows content if it holds any books and the error view
 * otherwise. A network failure shows the error view directly.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RPSearchBookResp;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;

import java.util.List;

class InterestSearchListener implements HttpResultListener {

    final boolean append;
    final InterestFragment interestFragment;

    InterestSearchListener(InterestFragment interestFragment, boolean append) {
        this.interestFragment = interestFragment;
        this.append = append;
    }
    @Override
    public void onFailed(Exception e, String error) {
        interestFragment.loadUtil.showError();
    }

    @Override
    public void onSuccess(BaseResponseVo rep) {
        handleSearchBooks((RPSearchBookResp) rep);
    }

    public void handleSearchBooks(RPSearchBookResp resp) {
        if (resp.isSuccess()) {
            List<RPBookListVo> list = resp.bookListVoArr;
            if (!append) {
                // A fresh load keeps the response's own list object, so a later append adds to
                // that same object.
                interestFragment.books = list;
            } else {
                interestFragment.books.addAll(list);
            }

            PlanSelection.markChosen(interestFragment.books);
            interestFragment.adapter.setBooks(interestFragment.books);
        }

        // This also runs for unsuccessful replies, which leaves previously loaded books on screen.
        if (interestFragment.books != null && interestFragment.books.size() > 0) {
            interestFragment.loadUtil.showContent();
        } else {
            interestFragment.loadUtil.showError();
        }
    }
}
