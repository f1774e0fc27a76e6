/*
 * Click handler given to the PageLoader; every click reloads ReceiverReplysFragment's notices from
 * the first page, resetting the cursor to 0.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import android.view.View;

class ReceiverReplysReloadListener implements View.OnClickListener {

    private final ReceiverReplysFragment fragment;

    ReceiverReplysReloadListener(ReceiverReplysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadReplies(false);
    }
}
