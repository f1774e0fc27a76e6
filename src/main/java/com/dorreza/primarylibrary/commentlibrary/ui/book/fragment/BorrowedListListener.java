/*
 * Handles the borrowed-list response for an OrderedFragment. On success it replaces or extends the
 * fragment's cachedItems, records the last item's timestamp, and passes the list to the adapter.
 * It then switches the loading view between content and empty. The reload flag chosen by the
 * caller decides whether the list is replaced or extended.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BorrowedListResp;

import java.util.List;

class BorrowedListListener implements HttpResultListener{

    final OrderedFragment fragment;

    /**
     * When false, the response list replaces cachedItems as the same instance. When true, it is
     * appended, so cachedItems must already be non-null.
     */
    final boolean reload;

    BorrowedListListener(OrderedFragment fragment, boolean reload){
        this.fragment = fragment;
        this.reload = reload;
    }

    public void onBorrowedListLoaded(BorrowedListResp resp){
        if(resp.isSuccess()){
            List<BorrowVo> items = resp.borrowVoArr;
            // remember the last item's timestamp for loading the next page
            if(items.size() > 0){
                fragment.timestamp = items.get(items.size() - 1).timestamp;
            }
            if(!reload){
                fragment.cachedItems = items;
            }else{
                fragment.cachedItems.addAll(items);
            }

            fragment.adapter.setItems(fragment.cachedItems);

        }
        // Runs whether or not the response reported success. For example, a failed second page
        // still shows the 20 rows already cached, and only an empty cache shows the empty state.
        if(fragment.cachedItems != null && fragment.cachedItems.size() > 0){
            fragment.loadUtil.showContent();
        }else{
            fragment.loadUtil.showEmpty();
        }
    }

    /**
     * A transport failure shows the empty state even when earlier rows are cached.
     */
    @Override
    public void onFailed(Exception e, String msg) {
        fragment.loadUtil.showEmpty();
    }

    @Override
    public void onSuccess(BaseResponseVo response) {
        // The cast only holds when the request was made for a BorrowedListResp.
        onBorrowedListLoaded((BorrowedListResp)response);
    }
}
