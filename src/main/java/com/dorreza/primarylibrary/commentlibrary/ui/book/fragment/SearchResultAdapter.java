/*
 * Binds SearchItem keywords into list rows through BaseListAdapter. Each row's delete view is
 * tagged with its own item and sends clicks to the fragment, so the fragment must be a
 * View.OnClickListener. Of the two convert overloads, only the one without a position does any
 * binding.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.db.SearchItem;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

class SearchResultAdapter extends BaseListAdapter<SearchItem> {
    final RPSearchFragment2 fragment;

    /**
     * The raw list, the context and the layout id go unchanged to BaseListAdapter.
     */
    SearchResultAdapter(RPSearchFragment2 fragment, Context context, List list, int item_id) {
        super(context, list, item_id);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder bh, SearchItem searchItem, int position) {
    }

    @Override
    protected void convert(ViewHolder holder, SearchItem searchItem) {
        // One listener serves every row, so the tag is how the fragment's click handler tells
        // which SearchItem the tapped view belongs to.
        holder.getView(ResourceIds.tv_delete).setTag(searchItem);
        holder.getView(ResourceIds.tv_delete).setOnClickListener(this.fragment);
        ((TextView) holder.getView(ResourceIds.tv_search_name)).setText(searchItem.keyword);
    }
}
