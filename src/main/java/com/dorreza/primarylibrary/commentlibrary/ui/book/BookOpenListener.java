/*
 * Opens a new BookDetailsActivity2 for a book clicked in the guess-like list, passing its id as
 * the long extra "bookId" and starting it on top of the current details screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.OnGuessLikeClickListener;

class BookOpenListener implements OnGuessLikeClickListener {
   final BookDetailsActivity2 activity;

   BookOpenListener(BookDetailsActivity2 activity) {
      this.activity = activity;
   }

   public void onBookClick(long bookId) {
      Intent intent = new Intent(this.activity, BookDetailsActivity2.class);
      intent.putExtra("bookId", bookId);
      this.activity.startActivity(intent);
   }
}
