/*
 * Opens BookDetailsActivity for a tapped book in RecomandFragment's grid, passing only the book id
 * under "bookId". The position indexes fragment.books, which RecomandBookListener also hands to
 * the adapter.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class RecomandBookClickListener implements AdapterView.OnItemClickListener {
  final RecomandFragment fragment;

  RecomandBookClickListener(RecomandFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    BookListVo vo = fragment.books.get(i);
    Intent intent = new Intent(fragment.getActivity(),BookDetailsActivity.class);
    intent.putExtra("bookId",vo.getId());
    fragment.startActivity(intent);
  }
}
