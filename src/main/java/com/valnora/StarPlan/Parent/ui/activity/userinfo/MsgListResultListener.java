/*
 * Handles a message-list response for MsgCenterActivity, and both callbacks stop the swipe-refresh
 * spinner. On success it refreshes the notice status and records the last message's timestamp in
 * lastTimestamp. It then replaces or appends the activity's messages, depending on loadMore, and
 * hands them to messageAdapter.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.MsgListResp;
import com.dorreza.primarylibrary.commentlibrary.util.NoticeStatusUtil;

class MsgListResultListener implements HttpResultListener {
    /**
     * True when this request fetches a further page, so the results are appended instead of
     * replacing the current list.
     */
    final boolean loadMore;
    final MsgCenterActivity activity;

    MsgListResultListener(MsgCenterActivity msgCenterActivity, boolean isLoadMore) {
        activity = msgCenterActivity;
        loadMore = isLoadMore;
    }

    public void handleMsgListResult(MsgListResp response){
        // showContent runs first on every response, so the empty view appears only when a fresh
        // load returns zero messages. A response with an unsuccessful status leaves the content
        // view showing.
        activity.refreshHelper.showContent();
        activity.refreshLayout.setRefreshing(false);

        if (response.isSuccess()) {
            NoticeStatusUtil.refreshStatus();

            if (response.msgVoArr.size() > 0) {
                // Left unchanged when the page is empty, so a later load-more reuses the previous
                // last timestamp.
                activity.lastTimestamp = response.msgVoArr.get(response.msgVoArr.size() - 1).getTimestamp();
            }

            if (!loadMore) {
                if (response.msgVoArr.size() == 0) {
                    activity.refreshHelper.showEmpty();
                }

                activity.messages = response.msgVoArr;
            } else {
                activity.messages.addAll(response. msgVoArr);
            }

            activity.messageAdapter.setData(activity.messages);
        }
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        MsgListResp  response = (MsgListResp ) baseResponse;
        handleMsgListResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {
        // On failure only a fresh load switches to the empty view; a failed page fetch keeps the
        // messages already shown.
        if (!loadMore) {
            activity.refreshHelper.showEmpty();
        }

        activity.refreshLayout.setRefreshing(false);
    }
}
