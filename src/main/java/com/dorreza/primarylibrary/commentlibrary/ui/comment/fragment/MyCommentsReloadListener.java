/*
 * Click handler given to the PageLoader; every click reloads MyCommentsFragment's comments from
 * the first page by resetting its cursor to 0.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import android.view.View;

class MyCommentsReloadListener implements View.OnClickListener {

    private final MyCommentsFragment fragment;

    MyCommentsReloadListener(MyCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadComments(false);
    }
}
