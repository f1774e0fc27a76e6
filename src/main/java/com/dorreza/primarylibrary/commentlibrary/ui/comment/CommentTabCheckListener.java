/*
 * Moves CommentListActivity's ViewPager when a tab is checked. The replies tab selects page 0 and
 * the comments tab selects page 1, while any other id leaves the pager unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.widget.RadioGroup;

import com.dorreza.primarylibrary.ResourceIds;

class CommentTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CommentListActivity activity;

    CommentTabCheckListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ResourceIds.rb_replys)
            activity.viewPager.setCurrentItem(0);
        else if (checkedId == ResourceIds.rb_comments)
            activity.viewPager.setCurrentItem(1);
    }
}
