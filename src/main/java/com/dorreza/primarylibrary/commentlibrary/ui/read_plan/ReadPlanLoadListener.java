/*
 * Handles the reply to loading a single plan: the refresh spinner stops on success and on failure,
 * and only a successful reply stores the plan on the activity and binds it to the screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanResponseVo;

class ReadPlanLoadListener implements HttpResultListener {

    final ReadPlanActivity activity;
    ReadPlanLoadListener(ReadPlanActivity activity){
        this.activity=activity;
    }

    public void handleResponse(ReadPlanResponseVo resp) {
        // Stopped before the success check, so an unsuccessful reply does not leave the spinner
        // running.
        activity.refreshLayout.setRefreshing(false);
        if (resp.isSuccess()) {
            activity.readPlan = resp.getReadPlanVo();
            activity.bindPlan(activity.readPlan);
        }
    }

    @Override
    public void onFailed(Exception e, String msg) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(BaseResponseVo respVo) {
        // The cast expects the request to have been made for a single plan.
        this.handleResponse((ReadPlanResponseVo)respVo);
    }
}
