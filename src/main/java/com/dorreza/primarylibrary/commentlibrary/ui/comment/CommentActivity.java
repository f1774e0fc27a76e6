/*
 * Shows either all comments on a book or one comment with its replies, depending on whether the
 * intent carries a "commentId" extra. Requests go through CommonAppModel with listener objects
 * that write their results back into the package-private fields here. Those fields are therefore
 * the state shared with CommentListListener, ReplyListListener, CommentDetailListener and
 * CommentLoadCallback. Book comments page by pageNo, and replies page by the timestamp of the last
 * reply received. LoadUtil's retry and pull actions come back in through loadComments.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.os.Bundle;
import android.view.View;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.CommentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyListReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity {
    ArrayList<CommentVo> comments = new ArrayList<>();
    /**
     * Next page of book comments to request. It is reset to 0 on a fresh load, and
     * CommentListListener increments it after each successful page.
     */
    int pageNo;

    /**
     * Cursor for reply paging, holding the timestamp of the last reply loaded;
     * CommentDetailListener and ReplyListListener set it, and 0 restarts from the beginning.
     */
    Long timestamp;
    LoadUtil loadUtil;
    private String bookId;
    private String commentId;
    CommentHeader header;
    protected CommentVo comment;
    private final String title="所有评论";

    /**
     * When refresh is true the next page is appended to what is shown; when false, loading
     * restarts from the first page and replaces it.
     */
    void loadComments(boolean refresh) {
        if (commentId != null)
            loadReplyList(refresh);
        else
            loadCommentList(refresh);
    }

    private void loadCommentList(boolean refresh) {
        if (!refresh)
            pageNo = 0;
        if (bookId != null) {
            CommentListReq req = new CommentListReq();
            // Long.parseLong throws NumberFormatException if the extra is not a decimal number.
            req.id = Long.parseLong(bookId);
            req.contentType = CommentTypeEnum.BOOK.getNo();
            req.pageNo = pageNo;
            CommonAppModel.commentList(req, new CommentListListener(this,refresh));
        }

    }

    /**
     * 加载用户评论回复集合
     */
    private void loadReplyList(boolean refresh) {
        // A fresh reply load starts from timestamp 0, so its result replaces the existing replies.
        if (!refresh)
            timestamp = new Long(0L);
        if (commentId != null) {
            ReplyListReq req = new ReplyListReq();
            req.id = Long.parseLong(commentId);
            req.contentType = CommentTypeEnum.BOOK.getNo();
            req.timestamp = timestamp;
            CommonAppModel.replyList(req, new ReplyListListener(this,refresh));
        }

    }

    private void loadCommentById() {
        if (commentId != null)
            CommonAppModel.getCommentById(Long.parseLong(commentId), CommentTypeEnum.BOOK.getNo(), "", new CommentDetailListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_comment);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name passed to the analytics start and end calls must match, so both use the
        // same title field.
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(this);
    }
    protected void initViews() {

        TitleBarHelper helper = new TitleBarHelper(this);
        helper.titleText.setText("所有评论");

        bookId = getIntent().getStringExtra("bookId");
        commentId = getIntent().getStringExtra("commentId");

        loadUtil = new LoadUtil(this, new CommentLoadCallback(this));
        if (commentId != null) {
            // In reply mode only the comment detail is fetched at first; it seeds the reply
            // cursor, and later replies load through the LoadUtil callback.
            header = new CommentHeader(this, this.getWindow().getDecorView(), commentId, true);
            loadCommentById();
        } else {
            header = new CommentHeader(this, this.getWindow().getDecorView(), bookId, false);
            loadCommentList(false);
        }
        // The optional header view is hidden in both modes.
        header.optionalView.setVisibility(View.GONE);
    }

}
