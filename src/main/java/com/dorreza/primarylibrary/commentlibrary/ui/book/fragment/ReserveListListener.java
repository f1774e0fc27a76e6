/*
 * Handles the reservation-list response for OrderingFragment. On success it replaces or extends
 * reserveList, depending on reload, and rebinds the adapter. The content or empty decision is left
 * to the fragment's updateLoadState, which CancelReserveListener also calls. A transport failure
 * shows the empty state directly.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReserveListResp;

import java.util.List;

class ReserveListListener implements HttpResultListener{

    final OrderingFragment fragment;

    /**
     * False makes the response list become reserveList. True appends to it and needs reserveList
     * to be non-null.
     */
    final boolean reload;

    ReserveListListener(OrderingFragment fragment,boolean reload){
        this.fragment = fragment;
        this.reload = reload;
    }

    public void onReserveListLoaded(ReserveListResp resp){
        if(resp.isSuccess()){
            List<ReserveVo> items = resp.reserveVoArr;
            if(!reload){
                fragment.reserveList = items;
            }else{
                fragment.reserveList.addAll(items);
            }

            fragment.adapter.setItems(fragment.reserveList);

        }

        // Called even for a failed-status response, so the view follows whatever reserveList
        // already holds.
        fragment.updateLoadState();
    }

    @Override
    public void onFailed(Exception e, String msg){
        fragment.loadUtil.showEmpty();
    }

    @Override
    public void onSuccess(BaseResponseVo response){
        onReserveListLoaded((ReserveListResp)response);
    }
}
