/*
 * Caches the subviews of one reply-notice row, so ReplyNoticeAdapter.getView runs findViewById
 * only when a row is first inflated; the row view carries it as its tag.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ViewHolder {
    CircleImageView header;
    TextView nickName;
    TextView from;
    TextView comment;
    RelativeLayout target;
    TextView parents;
    TextView parentsComments;
    ImageView bookCover;
    TextView bookName;
    TextView description;
    TextView time;
    TextView report;
}
