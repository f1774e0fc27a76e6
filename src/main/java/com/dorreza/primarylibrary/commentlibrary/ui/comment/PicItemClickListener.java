/*
 * The same position indexes both picPaths and imageInfos, so an image's grid position must also be
 * its index in imageInfos.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 评论图片格子：点空位（""）选图，点图片打开可删除的大图浏览，结果回到 onActivityResult 的请求码 1
 */
class PicItemClickListener implements AdapterView.OnItemClickListener {
    final CommentPicActivity activity;

    PicItemClickListener(CommentPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.picPaths.get(position).equals("")) {
            activity.openImageSelector(activity);
            return;
        }
        Intent intent = new Intent(activity, PicBrowserActivity.class);
        intent.putExtra("data", activity.imageInfos);
        intent.putExtra("index", position);
        intent.putExtra("type", PicBrowserActivity.TYPE_EDIT);
        // TYPE_EDIT with isEdit true is what makes PicBrowserActivity show its delete button.
        intent.putExtra("isEdit", true);
        // PicBrowserActivity returns the remaining images under "ImageInfos".
        activity.startActivityForResult(intent, 1);
    }
}
