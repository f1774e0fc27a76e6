/*
 * Routes swipes to MyCommentsFragment: a pull from the TOP edge reloads from the first page, and
 * any other direction passes true to fetch the page after the current cursor.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class MyCommentsRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final MyCommentsFragment fragment;

    MyCommentsRefreshListener(MyCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        fragment.loadComments(swipyRefreshLayoutDirection != SwipyRefreshLayoutDirection.TOP);
    }
}
