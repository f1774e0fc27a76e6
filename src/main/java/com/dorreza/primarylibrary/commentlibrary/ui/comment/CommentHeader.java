/*
 * Drives a comment area inside a page. The constructor finds the single-comment view and hides it
 * until showComment is called. showComments creates a CommentAdapter on first use, and that
 * adapter attaches itself to root's list, so a header used only for single comments never touches
 * the list. The single comment is drawn by the same CommentViews as list rows.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.app.Activity;
import android.view.View;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;

import java.util.List;

/**
 * 评论区（布局 layout_comment_header，被 include 到页面里）：一条评论连同它的回复（showComment），
 * 或评论列表（showComments，列表为页面里的 commentListViewId）。
 * isReply 为 true 时显示的是单条评论的全部回复。
 */
public class CommentHeader {

    /** 评论上方可选的“写评论”一栏 */
    public View optionalView;
    private final Activity activity;
    private final View root;
    private final String targetId;
    private final boolean isReply;
    private final View commentView;
    private final CommentAdapter.CommentViews views;
    private CommentAdapter adapter;

    public CommentHeader(Activity activity, View root, String targetId, boolean isReply) {
        this.activity = activity;
        this.root = root;
        this.targetId = targetId;
        this.isReply = isReply;
        optionalView = root.findViewById(R.id.commentOptionalViewId);
        commentView = root.findViewById(R.id.commentItemViewId);
        views = new CommentAdapter.CommentViews(commentView);
        // Stays hidden until showComment receives a non-null comment.
        commentView.setVisibility(View.GONE);
    }

    /** 显示一条评论；null 时隐藏 */
    public void showComment(final CommentVo comment) {
        if (comment == null) {
            commentView.setVisibility(View.GONE);
            return;
        }
        commentView.setVisibility(View.VISIBLE);
        // In reply mode every reply is shown (Integer.MAX_VALUE); otherwise only the first two, as
        // in list rows.
        views.show(comment, isReply ? Integer.MAX_VALUE : 2);
        if (!isReply) {
            // 书籍页上的这一条评论点开看全部回复
            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always opens the book-comment reply page, whatever the page's content type.
                    CommentAdapter.openReplies(activity, comment, ContentTypeEnum.BOOK_COMMENT.getNo());
                }
            });
        }
    }

    /** 显示评论列表 */
    public void showComments(List<CommentVo> comments) {
        adapter().setData(comments);
    }

    private CommentAdapter adapter() {
        // Built on the first showComments call; later calls reuse it and only replace its data.
        if (adapter == null) adapter = new CommentAdapter(activity, root, targetId);
        return adapter;
    }
}
