/*
 * Connects LoadUtil actions to CommentActivity. A retry reloads from the start and a pull from the
 * top reloads and replaces. A pull from any other direction appends the next page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class CommentLoadCallback implements LoadUtilCallback {
    final CommentActivity activity;

    CommentLoadCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadComments(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
        activity.loadComments(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
    }
}
