/*
 * Applies the unfinished-work response to the home fragment. On success it resets the arrow
 * position to the first page and shows the empty-state text only when the list is empty. It then
 * replaces taskViews with freshly built pages and tells the pager adapter that the data changed.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UnfinishWorkResponseVo;

class UnfinishedWorkListener implements HttpResultListener {

    final ReadPlanHomeFragment fragment;

    UnfinishedWorkListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(BaseResponseVo response) {
        UnfinishWorkResponseVo unfinishWorkResponse = (UnfinishWorkResponseVo) response;
        onUnfinishedWorkLoaded(unfinishWorkResponse);
    }

    public void onUnfinishedWorkLoaded(UnfinishWorkResponseVo unfinishWorkResponse){
        if(unfinishWorkResponse.isSuccess()){
            fragment.currentPage = 0;

            if (unfinishWorkResponse.getWorkListVoArr().size() > 0) {
                fragment.emptyText.setVisibility(View.GONE);
            } else {
                fragment.emptyText.setVisibility(View.VISIBLE);
            }
            // The new views are in place before notifyDataSetChanged asks the pager to refresh
            // from its adapter.
            fragment.taskViews = fragment.buildTaskViews(unfinishWorkResponse.getWorkListVoArr());
            fragment.taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(Exception err, String url) {

    }
}
