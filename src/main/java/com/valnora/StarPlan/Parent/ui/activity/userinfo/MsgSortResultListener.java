/*
 * Applies a message-sort response to MsgSortActivity. It first shows the content view; then, on
 * success, it stores the returned list in sorts and gives it to sortAdapter, switching to the
 * empty view when the list has no items. An unsuccessful status or a failed request shows the
 * empty view instead.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.MsgSortResponseVo;

import java.util.List;

class MsgSortResultListener implements HttpResultListener {
    final MsgSortActivity activity;

    MsgSortResultListener(MsgSortActivity msgSortActivity) {
        activity = msgSortActivity;
    }

    public void handleMsgSortResult(MsgSortResponseVo response){
        // Called before the status check so that an empty or unsuccessful result can override it
        // with showEmpty afterwards.
        activity.loadUtil.showContent();

        if (response.isSuccess()) {
            List<MsgSortVo> msgSortVoArr = response.getMsgSortVoArr();

            if(msgSortVoArr.size() == 0) {
                activity.loadUtil.showEmpty();
            }

            // Stored even when empty, so that item clicks index the same list the adapter
            // displays.
            activity.sorts = msgSortVoArr;
            activity.sortAdapter.setData(activity.sorts);
        } else {
            activity.loadUtil.showEmpty();
        }
    }
    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        MsgSortResponseVo response = (MsgSortResponseVo) baseResponse;
        handleMsgSortResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {
        activity.loadUtil.showEmpty();
    }
}
