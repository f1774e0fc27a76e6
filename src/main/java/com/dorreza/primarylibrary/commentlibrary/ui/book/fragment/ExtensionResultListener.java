/*
 * Applies the result of an extension request to one BorrowVo row. On success, the row's extension
 * count and due date are overwritten with the server's values, and the adapter is asked to redraw.
 * OrderBorrowAdapter then relabels that row's button from the new count.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ExtensionResp;

class ExtensionResultListener implements HttpResultListener{

    final OrderFragment fragment;

    final BorrowVo borrowVo;

    ExtensionResultListener(OrderFragment fragment, BorrowVo borrowVo){
        this.fragment = fragment;
        this.borrowVo = borrowVo;
    }

    public void onExtensionLoaded(ExtensionResp resp){
        if(resp.isSuccess()){
            // The row object is changed in place, so only a redraw is requested and no new list is
            // set.
            borrowVo.setExtensionNo(resp.extensionNo);
            borrowVo.setDate(resp.date);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed request leaves the row unchanged.
     */
    @Override
    public void onFailed(Exception e, String msg){

    }

    @Override
    public void onSuccess(BaseResponseVo response){
        onExtensionLoaded((ExtensionResp)response);
    }
}
