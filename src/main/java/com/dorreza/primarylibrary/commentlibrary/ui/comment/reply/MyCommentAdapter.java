/*
 * Backs a ListView of the user's own comments, held as CommentShowVo objects. getView reuses or
 * inflates lv_item_my_comment and fills in the content text. It shows the book panel only when the
 * comment has a target. Tapping that panel starts BookDetailsActivity with the target's id under
 * the "bookId" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentShowVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment.MyCommentsFragment;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：每行是评论内容和被评论的书，点书打开书籍详情
 */
public class MyCommentAdapter extends BaseAdapter {

    private final Activity activity;
    private final MyCommentsFragment fragment;
    /**
     * Starts empty, so getCount returns 0 before the first setComments.
     */
    private List<CommentShowVo> comments = new ArrayList<>();

    public MyCommentAdapter(Activity activity, MyCommentsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** 列表按引用保存，null 时不变 */
    public void setComments(List<CommentShowVo> comments) {
        if (comments == null) return;
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_my_comment, parent, false);
        }
        final CommentShowVo comment = comments.get(position);
        ((TextView) convertView.findViewById(R.id.myCommentContentTxtId)).setText(comment.getContent());
        View target = convertView.findViewById(R.id.myCommentTargetId);
        // Both branches set visibility. A recycled row that showed a book is hidden again when the
        // next comment has no target.
        if (comment.getCommentTargetVo() != null) {
            target.setVisibility(View.VISIBLE);
            ImageLoader.loadImage((ImageView) convertView.findViewById(R.id.myCommentBookImgId), comment.getCommentTargetVo().getPictureUrl());
            ((TextView) convertView.findViewById(R.id.myCommentBookNameTxtId)).setText(comment.getCommentTargetVo().getName());
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BookDetailsActivity.class);
                    // The target is read at tap time from the comment captured for this row when
                    // it was bound.
                    intent.putExtra("bookId", comment.getCommentTargetVo().getId());
                    activity.startActivity(intent);
                }
            });
        } else {
            target.setVisibility(View.GONE);
        }
        return convertView;
    }
}
