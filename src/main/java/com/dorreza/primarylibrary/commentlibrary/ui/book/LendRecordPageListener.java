/*
 * Keeps LendRecordActivity's tab group in step with its ViewPager by checking the radio button at
 * the selected page's index. Pages and tab-group children must line up one to one, and each child
 * must be a RadioButton.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class LendRecordPageListener implements ViewPager.OnPageChangeListener {
   final LendRecordActivity activity;

   LendRecordPageListener(LendRecordActivity activity) {
      this.activity = activity;
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public void onPageSelected(int position) {
      RadioButton rb = (RadioButton)this.activity.tabGroup.getChildAt(position);
      rb.setChecked(true);
   }

   public void onPageScrollStateChanged(int state) {
   }
}
