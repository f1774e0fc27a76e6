/*
 * Routes swipes to ReceiverReplysFragment: a pull from the TOP edge reloads the first page of
 * notices, and any other direction passes true to fetch the page after the current cursor.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class ReceiverReplysRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final ReceiverReplysFragment fragment;

    ReceiverReplysRefreshListener(ReceiverReplysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        fragment.loadReplies(swipyRefreshLayoutDirection != SwipyRefreshLayoutDirection.TOP);
    }
}
