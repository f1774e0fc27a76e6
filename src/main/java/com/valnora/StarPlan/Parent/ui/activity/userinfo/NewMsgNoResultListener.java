/*
 * Receives the new-message count for MsgSortActivity. On success it refreshes the notice status,
 * then both saves and sets msgNo through NoticeStatusUtil; a failure changes nothing.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.NewMsgNoResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.NoticeStatusUtil;

class NewMsgNoResultListener implements HttpResultListener {
    final MsgSortActivity activity;

    NewMsgNoResultListener(MsgSortActivity msgSortActivity) {
        activity = msgSortActivity;
    }

    /**
     * An unsuccessful status is dropped without any feedback, just as onFailed does.
     */
    public void handleNewMsgNoResult(NewMsgNoResponseVo response){
        if (response.isSuccess()) {
            NoticeStatusUtil.refreshStatus();
            // The same msgNo goes to both saveMsgNo and setMsgNo, so the stored value and the
            // current value match.
            NoticeStatusUtil.saveMsgNo(response.msgNo);
            NoticeStatusUtil.setMsgNo(response.msgNo);
        }
    }
    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        NewMsgNoResponseVo response = (NewMsgNoResponseVo) baseResponse;

        handleNewMsgNoResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {

    }
}
