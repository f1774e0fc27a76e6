/*
 * Routes delete actions for posts, book-list comments and replies through one shared confirm
 * dialog. On confirm, the matching CommonAppModel delete request runs, and the shared deleted
 * listener calls onConfirm only when the server reports success. A post not written by the
 * signed-in account opens the report screen instead of the dialog. Server or network failures show
 * a toast and call neither listener method, so the caller keeps its item.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Activity;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListCommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.listener.PostsActionListener;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCReportActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

/**
 * 帖子、书单评论、回复的删除：先让用户确认，服务器删除成功后 onConfirm，取消时 onCancel；
 * 别人的帖子不能删，改为举报
 */
public class PostsActionUtils {

    /** 删除自己的帖子；别人的帖子打开举报页（RCReportActivity） */
    public static void confirmDelete(final PostsVo posts, Activity activity, final PostsActionListener listener) {
        // When ownership can't be established (no saved account, no author or a null id), isMine
        // is false and the report screen opens.
        if (!isMine(posts)) {
            Intent intent = new Intent(activity, RCReportActivity.class);
            intent.putExtra("REPORT_TYPE", ContentTypeEnum.POSTINGS.getNo());
            intent.putExtra("REPORT_ID", posts.getId());
            activity.startActivity(intent);
            return;
        }
        confirm(activity, "确定要删除这条帖子吗？", listener, new Runnable() {
            @Override
            public void run() {
                CommonAppModel.deleteContent(posts.getId(), ContentTypeEnum.POSTINGS.getNo(), deleted(listener));
            }
        });
    }

    /** 自己发的帖子（帖子账号与登录账号 id 相同） */
    private static boolean isMine(PostsVo post) {
        AccountVo me = SessionManager.getInstance().getAccount();
        AccountVo author = post.getAccountVo();
        // Ids are compared with equals, not ==, so equal ids held in different objects still
        // match.
        return me != null && me.id != null && author != null && me.id.equals(author.id);
    }

    /** 删除书单评论 */
    public static void deleteComment(final BookListCommentVo comment, Activity activity, final PostsActionListener listener) {
        confirm(activity, "确定要删除这条评论吗？", listener, new Runnable() {
            @Override
            public void run() {
                // Book-list comments use their own delete request instead of deleteContent.
                CommonAppModel.pickbookCommentDelete(comment.getId(), deleted(listener));
            }
        });
    }

    /** 回复的操作：删除该回复，contentType 为回复所属内容的类型 */
    public static void showReplyActions(final ReplyVo reply, Activity activity, final int contentType, final PostsActionListener listener) {
        confirm(activity, "确定要删除这条回复吗？", listener, new Runnable() {
            @Override
            public void run() {
                CommonAppModel.deleteContent(reply.getId(), contentType, deleted(listener));
            }
        });
    }

    private static void confirm(Activity activity, String message, final PostsActionListener listener, final Runnable action) {
        // Every delete dialog uses the same title; only the message differs.
        ConfirmDialog dialog = new ConfirmDialog(activity, "删除", message);
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onCancel() {
                // Cancel calls onCancel at once, while confirm only starts the request, and
                // onConfirm waits for the server's reply.
                listener.onCancel();
            }

            @Override
            public void onConfirm() {
                action.run();
            }
        });
        dialog.show();
    }

    /**
     * A response with isSuccess false shows the server's status message, and a failed request
     * shows its failure message; neither calls onCancel.
     */
    private static HttpResultListener<BaseResponseVo> deleted(final PostsActionListener listener) {
        return new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo response) {
                if (response.isSuccess()) {
                    listener.onConfirm();
                } else {
                    ToastUtil.show(response.getStatusMsg());
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                ToastUtil.show(msg);
            }
        };
    }
}
