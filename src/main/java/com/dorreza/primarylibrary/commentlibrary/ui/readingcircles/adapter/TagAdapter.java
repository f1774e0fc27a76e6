package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Post tags as word chips for a FlowTagLayout.
 */
public class TagAdapter extends BaseAdapter {

    private final Context context;
    private List<PostsCommonVo> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PostsCommonVo> data) {
        tags = data != null ? data : new ArrayList<PostsCommonVo>();
        notifyDataSetChanged();
    }

    public PostsCommonVo getItemAt(int position) {
        return tags.get(position);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tagTxtId)).setText(tags.get(position).getName());
        return convertView;
    }
}
