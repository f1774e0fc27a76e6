/*
 * Closes LendRecordActivity through finish when the clicked view is pressed.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.view.View;

class LendRecordBackClickListener implements View.OnClickListener {
   final LendRecordActivity activity;

   LendRecordBackClickListener(LendRecordActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.finish();
   }
}
