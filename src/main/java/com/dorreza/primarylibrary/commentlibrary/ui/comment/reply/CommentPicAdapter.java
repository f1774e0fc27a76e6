/*
 * Binds each path string of the comment picture grid to an image view through BaseListAdapter's
 * convert hook. Each cell shows either a fixed add icon or a picture loaded from local storage.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.app.Activity;
import android.widget.ImageView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

/**
 * 评论图片格子：本机图片的路径，"" 为“添加图片”的格子
 */
public class CommentPicAdapter extends BaseListAdapter<String> {

    private final Activity activity;

    public CommentPicAdapter(Activity activity, List<String> paths) {
        super(activity, paths, R.layout.gv_item_comment_pic);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String path) {
        ImageView image = holder.getView(R.id.commentPicImgId);
        // The empty string marks the add cell. equals is called on the path itself, so a null path
        // throws here.
        if (path.equals("")) {
            image.setImageResource(R.drawable.comment_pic_add);
        } else {
            ImageLoader.loadLocalImage(activity, image, path);
        }
    }
}
