/*
 * Starts RPSearchActivity with the tapped hot-search tag as the "name" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.RPSearchActivity;

class SearchTagClickListener implements me.next.tagview.TagCloudView.OnTagClickListener {
    final RPSearchFragment searchFragment;

    SearchTagClickListener(RPSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
    @Override
    public void onTagClick(int position) {
        // tagNames is set from the same list that is given to the tag cloud, so the tag position
        // indexes it directly.
        String tag = searchFragment.tagNames.get(position);
        Intent intent = new Intent(searchFragment.getActivity(), RPSearchActivity.class);
        intent.putExtra("name", tag);
        searchFragment.startActivity(intent);
    }
}
