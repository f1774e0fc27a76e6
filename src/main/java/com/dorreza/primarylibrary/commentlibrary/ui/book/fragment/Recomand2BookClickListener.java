/*
 * Opens BookDetailsActivity for a tapped book in Recomand2Fragment's grid. It passes the book id
 * and cover URL and animates the tapped cover into the next screen as a shared element named
 * "bookcover".
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class Recomand2BookClickListener implements AdapterView.OnItemClickListener {
  final com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.Recomand2Fragment fragment;

  Recomand2BookClickListener(Recomand2Fragment fragment) {
    this.fragment = fragment;
  }



  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    // The grid position indexes fragment.bookList, the same list Recomand2BookListener hands to
    // the adapter, so the two stay in step.
    BookListVo vo = fragment.bookList.get(i);
    Intent intent = new Intent(fragment.getActivity(),BookDetailsActivity.class);
    intent.putExtra("bookId",vo.getId());

    intent.putExtra("url",vo.coverUrl);

    // Shared element transition on the book cover
    android.app.ActivityOptions options = android.app.ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(), view.findViewById(ResourceIds.bookcover), "bookcover");
    fragment.startActivity(intent,options.toBundle());
  }


}
