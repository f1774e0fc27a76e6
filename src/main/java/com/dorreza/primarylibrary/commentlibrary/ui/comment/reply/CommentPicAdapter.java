package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.List;

/**
 * 评论图片格子：本机图片的路径，"" 为“添加图片”的格子
 */
public class CommentPicAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> paths;

    public CommentPicAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.gv_item_comment_pic, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.commentPicImgId);
        String path = paths.get(position);
        if (path.equals("")) {
            image.setImageResource(R.drawable.comment_pic_add);
        } else {
            ImageLoader.loadLocalImage(activity, image, path);
        }
        return convertView;
    }
}
