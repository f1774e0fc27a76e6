/*
 * Moves LendRecordActivity's ViewPager to the page for the checked tab: rb_ordering goes to page
 * 0, rb_order to 1 and rb_ordered to 2. Any other id leaves the page unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.widget.RadioGroup;

import com.dorreza.primarylibrary.ResourceIds;

class LendRecordTabListener implements RadioGroup.OnCheckedChangeListener {
   final LendRecordActivity activity;

   LendRecordTabListener(LendRecordActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      if (checkedId == ResourceIds.rb_ordering) {
         this.activity.viewPager.setCurrentItem(0);
      } else if (checkedId == ResourceIds.rb_order) {
         this.activity.viewPager.setCurrentItem(1);
      } else if (checkedId == ResourceIds.rb_ordered) {
         this.activity.viewPager.setCurrentItem(2);
      }

   }
}
