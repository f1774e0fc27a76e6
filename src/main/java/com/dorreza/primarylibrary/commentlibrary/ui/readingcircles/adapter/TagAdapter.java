/*
 * Shows post tags (PostsCommonVo) as item_rc_tag rows through BaseListAdapter, each showing only
 * the tag's name. setData replaces the list and getItemAt lets a click handler get the tag behind
 * a position.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Post tags as word chips for a FlowTagLayout.
 */
public class TagAdapter extends BaseListAdapter<PostsCommonVo> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<PostsCommonVo>(), R.layout.item_rc_tag);
    }

    public void setData(List<PostsCommonVo> data) {
        // A null list becomes an empty one.
        setItems(data != null ? data : new ArrayList<PostsCommonVo>());
    }

    public PostsCommonVo getItemAt(int position) {
        // Reads the inherited items list with no bounds check, so the position must belong to a
        // shown row.
        return items.get(position);
    }

    @Override
    protected void convert(ViewHolder holder, PostsCommonVo item) {
        holder.<TextView>getView(R.id.tagTxtId).setText(item.getName());
    }
}
