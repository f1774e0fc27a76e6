/*
 * Applies one replyNoticeList response to ReceiverReplysFragment and keeps whether it answers a
 * fresh load or a load-more. A success replaces or extends the fragment's replyNotices list,
 * advances the timestamp cursor and pushes the list to ReplyNoticeAdapter. A failure stops the
 * spinner and shows the empty view only for a fresh load.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyNoticeListResponseVo;

class ReceiverReplysResultListener implements HttpResultListener {

    private final ReceiverReplysFragment fragment;

    private final boolean isLoadMore;

    ReceiverReplysResultListener(ReceiverReplysFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    public void handleSuccess(ReplyNoticeListResponseVo responseVo) {

        fragment.pageLoader.showContent();
        fragment.refreshLayout.setRefreshing(false);
        if (responseVo.isSuccess()) {
            // the last item's timestamp is the cursor for the next page
            if (responseVo.getReplyNoticeVoArr().size() > 0) {
                fragment.timestamp = responseVo.getReplyNoticeVoArr().get(responseVo.getReplyNoticeVoArr().size() - 1).getTimestamp();
            }
            if (!isLoadMore) {
                if (responseVo.getReplyNoticeVoArr().size() == 0) {
                    fragment.pageLoader.showEmpty();
                }
                fragment.replyNotices = responseVo.getReplyNoticeVoArr();
            } else if (fragment.replyNotices == null) {
                fragment.replyNotices = responseVo.getReplyNoticeVoArr();
            } else {
                fragment.replyNotices.addAll(responseVo.getReplyNoticeVoArr());
            }
            fragment.adapter.setReplies(fragment.replyNotices);
        }
    }

    @Override
    public void onFailed(Exception e, String errorMessage) {
        // A failed load-more keeps the notices already shown; only a failed fresh load switches to
        // the empty view.
        if (!isLoadMore) {
            fragment.pageLoader.showEmpty();
        }
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(BaseResponseVo responseVo) {
        ReplyNoticeListResponseVo res = (ReplyNoticeListResponseVo) responseVo;
        handleSuccess(res);
    }
}
