/*
 * Handles the reply to the add-to-plan request sent from ChooseBookActivity: a successful
 * ReadPlanResponseVo shows a success toast and closes the screen, and an unsuccessful one leaves
 * it open.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

class ChooseBookSubmitListener implements HttpResultListener {

    final ChooseBookActivity activity;


    ChooseBookSubmitListener(ChooseBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponseVo responseVo) {
        // The cast assumes the reply is a ReadPlanResponseVo; any other subtype throws
        // ClassCastException here.
        ReadPlanResponseVo resp = (ReadPlanResponseVo)responseVo;
        handleResponse(resp);
    }

    public void handleResponse(ReadPlanResponseVo resp){
        if(resp.isSuccess()){

            ToastUtil.showToast("提交成功");
            // Finishing returns to ReadPlanActivity, which started this screen for a result and
            // calls loadPlan in onActivityResult.
            activity.finish();
        }
    }
    @Override
    public void onFailed(Exception e, String message) {

    }
}
