/*
 * Callback that CommentEditDialog calls with the trimmed comment text.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

/**
 * 评论提交
 */
public interface CommentSubmitListener {
    void onSubmit(String comment);
}
