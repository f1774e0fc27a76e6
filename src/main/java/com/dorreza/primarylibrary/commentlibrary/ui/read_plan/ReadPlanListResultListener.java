/*
 * Merges one page of reading plans into the activity. A successful reply updates the stored
 * timestamp, replaces or extends the plan list, and hands the list to the adapter. Whatever the
 * outcome, the load helper then shows content if any plans exist and the error view otherwise, and
 * a network failure always shows the error view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanListResponseVo;

import java.util.List;

class ReadPlanListResultListener implements HttpResultListener {

    final ReadPlanListActivity activity;
    final boolean append;
    ReadPlanListResultListener(ReadPlanListActivity activity,boolean append){
        this.activity=activity;
        this.append=append;
    }

    public void handleResponse(ReadPlanListResponseVo resp) {

        if(resp.isSuccess()) {
            List<ReadPlanListVo> plans = resp.getReadPlanListVoArr();
            if(plans.size()>0){
                // Keeps the timestamp of the last plan in this page; an empty page leaves the
                // previous value in place.
                activity.timestamp= plans.get(plans.size()-1).getTimestamp();
            }
            if (!append) {
                // A fresh load takes the reply's list object itself, and later appends add to that
                // object.
                activity.plans = plans;
            } else {

                activity.plans.addAll(plans);
            }

            activity.adapter.setPlans(activity.plans);
        }
        // Checked after failures too, so an unsuccessful reply keeps the existing plans on screen
        // when there are some.
        if(activity.plans!=null&&activity.plans.size()>0){

            activity.loadUtil.showContent();
        }else{

            activity.loadUtil.showError();
        }
    }

    @Override
    public void onFailed(Exception e, String msg) {
        activity.loadUtil.showError();
    }

    @Override
    public void onSuccess(BaseResponseVo respVo) {
        this.handleResponse((ReadPlanListResponseVo) respVo);
    }
}
