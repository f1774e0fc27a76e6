package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.view.View;

/**
 * Closes SearchBookActivity through finish when the clicked view is pressed.
 */
class SearchBookBackClickListener implements View.OnClickListener {
   final SearchBookActivity activity;

   SearchBookBackClickListener(SearchBookActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.finish();
   }
}
