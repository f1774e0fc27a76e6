/*
 * Binds each search history entry to a row that shows its keyword and has a delete control whose
 * clicks go to the search fragment.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.db.SearchItem;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

class SearchHistoryAdapter extends BaseListAdapter<SearchItem> {
    final RPSearchFragment searchFragment;

    SearchHistoryAdapter(RPSearchFragment searchFragment, Context context, List list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.searchFragment = searchFragment;
    }

    /**
     * Left empty because all binding happens in the two-argument convert.
     */
    @Override
    protected void convert(ViewHolder holder, SearchItem item, int position) {

    }

    @Override
    protected void convert(ViewHolder holder, SearchItem item) {
        // One listener serves every row, so tagging the delete view with its SearchItem is how the
        // fragment's click handler tells which entry's delete was pressed.
        holder.findView(ResourceIds.tv_delete).setTag(item);
        holder.findView(ResourceIds.tv_delete).setOnClickListener(searchFragment);
        TextView nameView = (TextView) holder.findView(ResourceIds.tv_search_name);
        // Only the keyword is displayed; no other field of the item is bound here.
        nameView.setText(item.keyword);
    }
}
