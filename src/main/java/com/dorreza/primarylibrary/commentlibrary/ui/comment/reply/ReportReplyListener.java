/*
 * Result callback for the report request sent by ReplyNoticeAdapter.report. A delivered response
 * is checked with isSuccess, and a failure arrives with its exception and error message.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;

class ReportReplyListener implements HttpResultListener<BaseResponseVo> {

    private final ReplyNoticeAdapter adapter;

    ReportReplyListener(ReplyNoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BaseResponseVo responseVo) {
        if (responseVo.isSuccess()) {
            //举报成功
        }
    }

    @Override
    public void onFailed(Exception e, String errorMessage) {
        //失败
    }
}
