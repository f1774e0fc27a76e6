/*
 * Closes the comment list screen when the title bar's left navigation is tapped.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentBackClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
