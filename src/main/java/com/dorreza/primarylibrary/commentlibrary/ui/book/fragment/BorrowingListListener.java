/*
 * Handles the borrowing-list response for an OrderFragment. On success the response list replaces
 * borrowList or is appended to it, depending on reload, and the adapter is rebound. The loading
 * view then shows content or empty from whatever borrowList holds. No paging timestamp is kept
 * here.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BrrowingListResp;

import java.util.List;

class BorrowingListListener implements HttpResultListener{

    /**
     * False makes the response list become borrowList itself. True appends to it and needs
     * borrowList to be non-null already.
     */
    final boolean reload;
    final OrderFragment fragment;

    BorrowingListListener(OrderFragment fragment,boolean reload){
        this.fragment = fragment;
        this.reload = reload;
    }

    public void onBorrowingListLoaded(BrrowingListResp resp){
        if(resp.isSuccess()){
            List<BorrowVo> items = resp.borrowVoArr;
            if(!this.reload){
                fragment.borrowList = items;
            }else{
                fragment.borrowList.addAll(items);
            }
            fragment.adapter.setItems(fragment.borrowList);
        }
        // Checked after both success and failed-status responses, so previously loaded rows keep
        // the content view.
        if(fragment.borrowList != null && fragment.borrowList.size() > 0){
            fragment.loadUtil.showContent();
        }else{
            fragment.loadUtil.showEmpty();
        }
    }

    @Override
    public void onFailed(Exception e, String msg){
        // A transport failure always shows the empty state.
        fragment.loadUtil.showEmpty();
    }

    @Override
    public void onSuccess(BaseResponseVo response){
        onBorrowingListLoaded((BrrowingListResp)response);
    }
}
