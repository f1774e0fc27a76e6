package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.StringPairCallback;

/**
 * Forwards a scanned code to the search screen its caller asked for (BookScanActivity.searchScreen).
 */
class ScanResultListener implements StringPairCallback {
   final BookScanActivity activity;

   ScanResultListener(BookScanActivity activity) {
      this.activity = activity;
   }

   /**
    * Only the code is passed on; the second argument is unused.
    */
   public void onItemPicked(String code, String bitmap) {
      Intent data = new Intent();
      data.setClass(this.activity, this.activity.searchScreen());
      data.putExtra("extra_code", code);
      // The scan screen finishes once the search screen is started, keeping it off the back stack.
      this.activity.openSearch(data);
   }
}
