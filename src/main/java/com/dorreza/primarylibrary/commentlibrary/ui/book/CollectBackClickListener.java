/*
 * Closes CollectActivity through finish when the clicked view is pressed.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.view.View;

class CollectBackClickListener implements View.OnClickListener {
   final CollectActivity activity;

   CollectBackClickListener(CollectActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.finish();
   }
}
