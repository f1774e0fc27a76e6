/*
 * Checks the tab at the same index as the selected ViewPager page, so swiping keeps
 * CommentListActivity's RadioGroup in step. The group's child order must match the page order, and
 * the scroll callbacks do nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class CommentPageChangeListener implements ViewPager.OnPageChangeListener {
    final CommentListActivity activity;

    CommentPageChangeListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        RadioButton button = (RadioButton) activity.tabGroup.getChildAt(position);
        button.setChecked(true);
    }
}
