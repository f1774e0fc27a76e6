/*
 * Copies the tapped hot word into RPSearchFragment2's search box. The tag index must follow the
 * order of hotWords.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import me.next.tagview.TagCloudView;

class RPSearchTagClickListener implements TagCloudView.OnTagClickListener{

    final RPSearchFragment2 fragment;

    RPSearchTagClickListener(RPSearchFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTagClick(int position) {
        String key = fragment.hotWords.get(position);
        fragment.searchEdit.setText(key);
    }
}
