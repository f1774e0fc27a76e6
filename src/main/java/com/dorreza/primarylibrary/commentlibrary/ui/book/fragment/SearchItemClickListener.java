/*
 * Puts the keyword of a tapped search-history entry into the fragment's search box.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.db.SearchItem;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final RPSearchFragment2 fragment;

    SearchItemClickListener(RPSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast requires searchHistoryAdapter to hold SearchItem objects. Only the text is set
        // here, and no search call is made.
        this.fragment.searchEdit.setText(((SearchItem) this.fragment.searchHistoryAdapter.getItem(position)).keyword);
    }
}
