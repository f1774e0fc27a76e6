/*
 * Receives the result of a cancel request started by ReserveCancelClickListener. On success, the
 * server's returned reservation list becomes the fragment's whole reserveList. The adapter is then
 * rebound and the fragment recomputes its load state.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CancelReserveResp;

class CancelReserveListener implements HttpResultListener{

    final ReserveCancelClickListener clickListener;

    CancelReserveListener(ReserveCancelClickListener listener){
        this.clickListener = listener;
    }

    public void onCancelReserveLoaded(CancelReserveResp resp){
        if(resp.isSuccess()){
            // The response list replaces reserveList outright; the cancelled row is not removed
            // locally.
            clickListener.fragment.reserveList = resp.reserveVoArr;
            clickListener.fragment.adapter.setItems(clickListener.fragment.reserveList);
            clickListener.fragment.updateLoadState();
        }
    }

    /**
     * On failure the list and view stay as they were.
     */
    @Override
    public void onFailed(Exception e, String msg){

    }

    @Override
    public void onSuccess(BaseResponseVo response){
        onCancelReserveLoaded((CancelReserveResp)response);
    }
}
