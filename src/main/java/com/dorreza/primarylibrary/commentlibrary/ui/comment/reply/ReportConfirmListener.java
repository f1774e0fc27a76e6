/*
 * Confirm callback for one report dialog. It keeps the notice captured at click time, so later
 * list changes don't alter what is reported, and it calls the adapter's report only when the
 * answer is true.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyNoticeVo;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmCallback;

class ReportConfirmListener implements ConfirmCallback {

    private final ReplyNoticeAdapter adapter;
    private final ReplyNoticeVo replyNotice;

    ReportConfirmListener(ReplyNoticeAdapter adapter, ReplyNoticeVo replyNotice) {
        this.adapter = adapter;
        this.replyNotice = replyNotice;
    }

    @Override
    public void onConfirm(Boolean aBoolean) {
        if (aBoolean) {
            adapter.report(adapter.activity, replyNotice);
        }
    }
}
