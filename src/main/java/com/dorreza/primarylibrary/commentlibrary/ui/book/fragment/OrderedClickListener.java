/*
 * Handles a click on an OrderedFragment row's test button. The view's tag gives the row position
 * in cachedItems. Only a view with the btn_test id opens the book page through WebPageOpener, with
 * the book id converted to a string.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;

class OrderedClickListener implements View.OnClickListener{

    final OrderedFragment fragment;

    OrderedClickListener(OrderedFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast needs a non-null Integer tag, which OrderedBorrowAdapter sets on every bind.
        int position = (int)v.getTag();
        BorrowVo book = fragment.cachedItems.get(position);
        if(v.getId() == ResourceIds.btn_test){
            WebPageOpener.getInstance().openBookDetail(fragment.getActivity(),book.getId()+"");
        }
    }
}
