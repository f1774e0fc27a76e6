/*
 * Maps a swipe refresh on MsgCenterActivity to a message load. A pull from the TOP direction
 * passes false, a fresh load that replaces the list, and any other direction passes true to append
 * the next page.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class MsgCenterRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final MsgCenterActivity activity;

    MsgCenterRefreshListener(MsgCenterActivity msgCenterActivity) {
        activity = msgCenterActivity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        activity.loadMessages(direction == SwipyRefreshLayoutDirection.TOP ? false : true);
    }
}
