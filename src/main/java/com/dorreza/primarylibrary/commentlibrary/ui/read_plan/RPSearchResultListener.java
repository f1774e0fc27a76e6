/*
 * Receives the result of one search request and merges it into the activity's book list. The
 * search text is captured when the listener is made, and both callbacks drop the reply if the
 * activity's text has changed since then, so a slow reply to an old query cannot overwrite newer
 * results. On success the list is replaced or extended, chosen flags are recomputed from
 * PlanSelection, and the adapter gets the list. The load helper then shows content or the error
 * view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RPSearchBookResp;

import java.util.ArrayList;
import java.util.List;

class RPSearchResultListener implements HttpResultListener
{
    final RPSearchActivity activity;
    final boolean append;
    /**
     * Snapshot of the query this request was sent for.
     */
    final String name;
    RPSearchResultListener(RPSearchActivity activity,boolean append){
        this.activity=activity;
        this.append=append;
        this.name=activity.request.name;
    }

    public void handleResponse(RPSearchBookResp resp) {
        if (resp.isSuccess()) {

            List<RPBookListVo> temp = resp.bookListVoArr;
            // A fresh search resets to page 1; an append counts one more page, e.g. 3 becomes 4.
            activity.pageNo = this.append ? activity.pageNo + 1 : 1;

            if (!this.append) {

                // A fresh search replaces the list, or an empty list when it is null, so the
                // watcher's clear() and a later append stay safe.
                activity.books = temp != null ? temp : new ArrayList<RPBookListVo>();
            } else {

                activity.books.addAll(temp);
            }


            // Recomputes isChoose for every book, old and new, against the shared selection.
            PlanSelection.markChosen(activity.books);

            activity.searchAdapter.setBooks(activity.books);

        }
        // Runs even when the reply is not a success, so the current list stays visible if it has
        // books, and the error view shows only when it is empty.
        if(activity.books!=null&&activity.books.size()>0){
            activity.loadUtil.showContent();
        }else{
            activity.loadUtil.showError();
        }
    }

    @Override
    public void onFailed(Exception e, String msg) {
        // equals means only a reply for exactly the same text as when sent is kept.
        if(!name.equals(activity.request.name)){
            return;
        }
        activity.loadUtil.showError();
    }

    @Override
    public void onSuccess(BaseResponseVo respVo) {
        if(!name.equals(activity.request.name)){
            return;
        }
        this.handleResponse((RPSearchBookResp)respVo);
    }
}
