/*
 * Sends both LoadUtil callbacks for MsgSortActivity to loadSorts(false). The refresh direction is
 * ignored, so a pull from any direction makes the same call as a retry.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class MsgSortRefreshListener implements LoadUtilCallback {
    final MsgSortActivity activity ;

    MsgSortRefreshListener(MsgSortActivity msgSortActivity) {
        activity = msgSortActivity;
    }

    @Override
    public void onRetry() {
        activity.loadSorts(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
        activity.loadSorts(false);
    }
}
