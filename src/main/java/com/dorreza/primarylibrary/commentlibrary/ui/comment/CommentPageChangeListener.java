package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.support.v4.view.ei;
import android.widget.RadioButton;

class CommentPageChangeListener implements ei {
    final CommentListActivity activity;

    CommentPageChangeListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Called when a page is selected. It checks the radio button whose index matches the page, so
     * the child order must follow the pager order.
     */
    @Override
    public void b(int position) {
        RadioButton button = (RadioButton) activity.tabGroup.getChildAt(position);
        button.setChecked(true);
    }
}
