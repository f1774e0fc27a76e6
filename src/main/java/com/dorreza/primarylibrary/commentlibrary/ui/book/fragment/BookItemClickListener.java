/*
 * Opens the details screen for a tapped book row. onItemClick takes the book at the tapped
 * position from the fragment's historyAdapter and records the fragment's current search name with
 * StatisticsUtil. It then starts BookDetailsActivity with that book's id under the "bookId" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.db.StatisticsUtil;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class BookItemClickListener implements AdapterView.OnItemClickListener {
    final RPSearchFragment2 fragment;

    BookItemClickListener(RPSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        RPBookListVo bookListVo = this.fragment.historyAdapter.getBook(i);
        // The saved value is the fragment's searchRequest.name, which is the current query and not
        // the title of the tapped book.
        StatisticsUtil.save(this.fragment.searchRequest.name);
        Intent intent = new Intent(this.fragment.getActivity(), BookDetailsActivity.class);
        intent.putExtra("bookId", bookListVo.getId());
        this.fragment.startActivity(intent);
    }
}
