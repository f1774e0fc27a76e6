/*
 * Receives the latest reading plan response for the home fragment's refresh. On a successful
 * response it stores the plan in latestReadPlan and shows completionRatio both as text and as the
 * progress bar value, so 40 becomes "完成度40%" and progress 40.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LatestReadPlanResponseVo;

class LatestPlanListener implements HttpResultListener {
    final ReadPlanHomeFragment fragment;

    LatestPlanListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(BaseResponseVo response) {
        LatestReadPlanResponseVo planVo = (LatestReadPlanResponseVo)response;
        onLatestPlanLoaded(planVo);
    }

    public void onLatestPlanLoaded(LatestReadPlanResponseVo planVo){
        if(planVo.isSuccess()){
            fragment.latestReadPlan = planVo;
            fragment.levelText.setText("完成度" + planVo.completionRatio + "%");
            fragment.progressBar.setProgress(planVo.completionRatio);
        }
    }

    @Override
    public void onFailed(Exception err, String url) {

    }
}
