package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Compilations (picture, name and description) in a list.
 */
public class CompilationAdapter extends BaseAdapter {

    private final Context context;
    private List<PostsCommonVo> items = new ArrayList<>();

    public CompilationAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PostsCommonVo> data) {
        items = data != null ? data : new ArrayList<PostsCommonVo>();
        notifyDataSetChanged();
    }

    public PostsCommonVo getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_compilation, parent, false);
        }
        PostsCommonVo item = items.get(position);
        ((TextView) convertView.findViewById(R.id.compilationNameTxtId)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.compilationContentTxtId)).setText(item.getContent());
        ImageLoader2.loadImage((ImageView) convertView.findViewById(R.id.compilationImgId), item.getFileUrl());
        return convertView;
    }
}
