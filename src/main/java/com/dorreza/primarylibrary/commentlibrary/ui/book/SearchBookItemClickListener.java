/*
 * Opens BookDetailsActivity for the tapped search result, passing the book's id as the "bookId"
 * extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;

class SearchBookItemClickListener implements AdapterView.OnItemClickListener {
   final SearchBookActivity activity;

   SearchBookItemClickListener(SearchBookActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position must be a valid index into bookList, which SearchBookResultListener passes to the
      // adapter after each successful load.
      BookListVo book = (BookListVo)this.activity.bookList.get(position);
      Intent intent = new Intent(this.activity, BookDetailsActivity.class);
      intent.putExtra("bookId", book.getId());
      this.activity.startActivity(intent);
   }
}
