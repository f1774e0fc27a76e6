/*
 * Opens BookDetailsActivity for the tapped row of the collected-books list, passing the book's id
 * as the "bookId" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookCollectVo;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
   final CollectActivity activity;

   CollectItemClickListener(CollectActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position indexes collectList directly, so the list must match the adapter's items;
      // CollectListResultListener passes collectList to setItems after each successful load.
      BookCollectVo book = this.activity.collectList.get(position);
      Intent intent = new Intent(this.activity, BookDetailsActivity.class);
      intent.putExtra("bookId", book.getId());
      this.activity.startActivity(intent);
   }
}
