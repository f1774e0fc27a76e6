/*
 * Starts a new RPSearchActivity for a tapped search history row. The entry's keyword is handed
 * over as the "name" extra, the same extra the hot-tag listener uses.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.db.SearchItem;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.RPSearchActivity;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final RPSearchFragment searchFragment;

    SearchResultItemClickListener(RPSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from historyAdapter, so this listener belongs on the history list;
        // getItem's result is cast to SearchItem.
        SearchItem item = (SearchItem) searchFragment.historyAdapter.getItem(position);
        Intent intent = new Intent(searchFragment.getActivity(), RPSearchActivity.class);
        intent.putExtra("name", item.keyword);
        searchFragment.startActivity(intent);
    }
}
