/*
 * Binds compilation entries (PostsCommonVo) to item_rc_compilation rows through BaseListAdapter,
 * showing each entry's name, content text and picture. setData swaps in a new list, convert fills
 * one row, and getItemAt lets a click handler read the entry behind a row position.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Compilations (picture, name and description) in a list.
 */
public class CompilationAdapter extends BaseListAdapter<PostsCommonVo> {

    public CompilationAdapter(Context context) {
        super(context, new ArrayList<PostsCommonVo>(), R.layout.item_rc_compilation);
    }

    public void setData(List<PostsCommonVo> data) {
        // A null list becomes an empty one, so the adapter is never left without a list to count.
        setItems(data != null ? data : new ArrayList<PostsCommonVo>());
    }

    public PostsCommonVo getItemAt(int position) {
        // Reads the inherited items list with no bounds check, so the position must come from a
        // row that is currently shown.
        return items.get(position);
    }

    @Override
    protected void convert(ViewHolder holder, PostsCommonVo item) {
        holder.<TextView>getView(R.id.compilationNameTxtId).setText(item.getName());
        holder.<TextView>getView(R.id.compilationContentTxtId).setText(item.getContent());
        // The picture is loaded from the entry's file URL through ImageLoader2 each time a row is
        // bound.
        ImageLoader2.loadImage(holder.<ImageView>getView(R.id.compilationImgId), item.getFileUrl());
    }
}
