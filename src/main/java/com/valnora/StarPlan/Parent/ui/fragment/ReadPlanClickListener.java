/*
 * Handles the reply to the request sent when the reading plan card is tapped. A successful
 * response first updates the fragment's stored plan, completion text and progress bar, just as the
 * background refresh in LatestPlanListener does, and then starts ReadPlanActivity. An unsuccessful
 * one leaves the screen unchanged and opens nothing.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LatestReadPlanResponseVo;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.ReadPlanActivity;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;

class ReadPlanClickListener implements HttpResultListener {

    final ReadPlanHomeFragment fragment;

    ReadPlanClickListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(BaseResponseVo response) {
        LatestReadPlanResponseVo planVo = (LatestReadPlanResponseVo)response;
        onReadPlanLatestLoaded(planVo);
    }

    public void onReadPlanLatestLoaded(LatestReadPlanResponseVo planVo){
        if(planVo.isSuccess()){
            fragment.latestReadPlan = planVo;
            fragment.levelText.setText("完成度"+planVo.completionRatio+"%");
            fragment.progressBar.setProgress(planVo.completionRatio);
            if(fragment.latestReadPlan!=null){
                // ReadPlanActivity is started without extras; the loaded plan is kept only on the
                // fragment.
                Intent intent = new Intent(fragment.getActivity(), ReadPlanActivity.class);
                fragment.startActivity(intent);
            }else{
                WebPageOpener.getInstance().openReadPlanDescription(fragment.getActivity());
            }

        }
    }

    @Override
    public void onFailed(Exception err, String url) {

    }
}
