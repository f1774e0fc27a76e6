/*
 * Opens BookDetailsActivity for a tapped search result, passing the book's id under "bookId".
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class SearchBookItemClickListener implements AdapterView.OnItemClickListener {
    final RPSearchFragment searchFragment;

    SearchBookItemClickListener(RPSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The book is read from the result adapter itself rather than from a fragment list. The
        // position is therefore resolved against the data that adapter holds.
        RPBookListVo vo = searchFragment.resultAdapter.getBook(position);
        Intent intent = new Intent(searchFragment.getActivity(),BookDetailsActivity.class);
        intent.putExtra("bookId", vo.getId());
        searchFragment.startActivity(intent);
    }
}
