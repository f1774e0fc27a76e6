/*
 * Shows one comment, passed in the intent extras under COMMENTVO_DATA, together with its replies,
 * and lets the user add a reply through ReplyDialog or delete one from the list. Both actions
 * change the comment object itself: its reply list and replyNo are updated, the title is reset to
 * the new count and ReplyAdapter is refreshed. Each change is then posted on RxBus as a
 * CommentEvent, type 3 for an added reply and type 4 for a removed one, so other subscribed
 * screens such as the comment list can update. onCreate reads the comment and builds the views
 * before refreshReplyCount, which uses both.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.CommentEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter.ReplyAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ReplyDialog;
import com.dorreza.primarylibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：评论回复详情页面，用户可对评论进行回复，或删除回复
 *
 */
public class MoreBookReplyInfoActivity extends BaseFragmentActivity implements View.OnClickListener  {

    /**
     * The ReplyDialog
     * 评论弹窗
     */
    private ReplyDialog replyDialog;

    /**
     * The ReplyAdapter
     * 回复的adapter
     */
    private ReplyAdapter replyAdapter;

    /**
     * 评论文本框
     */
    private TextView commentText;

    /**
     * 回复列表
     */
    private RecyclerView replyListView;

    /**
     * 评论对象实体
     */
    private CommentVo comment;

    /**
     * 回复的提示占位符
     */
    private String replyHint = "";

    /**
     * 标题栏
     */
    private TitleBar2 titleBar;

    @Override
    protected String getPageName() {
        // Returns the simple class name, MoreBookReplyInfoActivity, as the page name.
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_reply_info);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Object object = bundle.get("COMMENTVO_DATA");
            // If the extra is missing or is not a CommentVo, comment stays null.
            if (object != null && object instanceof CommentVo) {
                comment = (CommentVo) object;
            }
        }

        // initialize views
        initViews();

        //刷新回复数量
        refreshReplyCount();
    }

    /**
     * Init views
     *
     */
    private void initViews() {

        StatusBarUtil2.fitTitleBar(getApplicationContext(),findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);

        commentText = (TextView) findViewById(R.id.cid_comment);
        commentText.setOnClickListener(this);

        replyListView = (RecyclerView) findViewById(R.id.replyListViewId);
        replyListView.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new ReplyAdapter(this);
        replyListView.setAdapter(replyAdapter);
        // The adapter reports taps and deletions back here; both handlers work on the same comment
        // object the adapter receives in refreshReplyCount.
        replyAdapter.setReplyItemListener(new ReplyAdapter.ReplyItemListener() {
            @Override
            public void onReplyClick() {
                //回复弹窗
                replyDialog.inputEditText.setHint("回复:" + comment.accountVo.nickname);
                // The hint names the comment's author; the dismiss listener puts replyHint back
                // when the dialog closes.
                replyDialog.show();
            }

            @Override
            public void onReplyDelete(ReplyVo replyVo) {
                //该条回复已删除
                List<ReplyVo> replyVoArr = comment.getReplyVoArr();
                // Ids are compared with longValue because == on two Long objects compares
                // references, not values; only the first reply with a matching id is taken.
                ReplyVo targetReply = null;
                if (replyVoArr != null) {
                    for (ReplyVo reply : replyVoArr) {
                        if (reply.getId().longValue() == replyVo.getId().longValue()) {
                            targetReply = reply;
                            break;
                        }
                    }
                }

                // No match means the reply is not in this comment's list, so nothing changes and
                // no event is sent.
                if (targetReply != null) {
                    replyVoArr.remove(targetReply);
                    //可见的评论回复数量减少1
                    comment.replyNo--;
                    // The title follows the new count: a comment with 5 replies before the delete
                    // shows 4条回复.
                    titleBar.setTitle(comment.replyNo + "条回复");
                    //刷新回复列表
                    replyAdapter.notifyData();

                    // Type 4 tells subscribers that a reply was removed from the comment with this
                    // id, and the removed reply is sent with the event.
                    CommentEvent event = new CommentEvent();
                    event.setType(4);
                    event.setCommentId(comment.getId());
                    event.setReply(targetReply);
                    RxBus.getInstance().post(event);
                }
            }
        });

        replyDialog = new ReplyDialog(this);
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Restores the default hint whenever the dialog closes, so a hint set by a tap
                // does not stay.
                replyDialog.inputEditText.setHint(replyHint);
            }
        });
        replyDialog.setReplyDialogListener(new ReplyDialog.ReplyDialogListener() {
            @Override
            public void onSubmit(String comment) {
                // The text passed in is not used; sendReply reads the dialog's input field itself.
                sendReply(MoreBookReplyInfoActivity.this);
            }
        });
    }

    /**
     * 发送回复
     *
     * @param context
     *            上下文对象
     */
    private void sendReply(Activity context) {
        // This local comment holds the typed text and hides the field of the same name, which is
        // reached below as this.comment.
        final String comment = replyDialog.inputEditText.getText().toString()
                .trim();
        // Blank or whitespace-only text only shows a toast; the dialog and its text are left as
        // they are.
        if (comment.equals("")) {
            ToastUtil.show("请输入评论");
        } else {
            // Without a comment there is nothing to reply to, so the method returns without a
            // message.
            if (this.comment == null){
                return;
            }

            ReplyReq req = new ReplyReq();
            req.contentType = ContentTypeEnum.BOOK_REPLY.getNo();
            // The reply is addressed by the comment's id and uses the book-reply content type.
            req.id = this.comment.id;
            req.content = comment;

            CommonAppModel.reply(context, req, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo responseVo) {
                    handleResponse((ReplyResponseVo)responseVo);
                }

                // A failed request changes nothing, and the typed text stays in the dialog.
                @Override
                public void onFailed(Exception ex, String msg) {

                }

                public void handleResponse(ReplyResponseVo response) {

                    if (response.isSuccess()) {
                        List<ReplyVo> replyVoArr = MoreBookReplyInfoActivity.this.comment.getReplyVoArr();
                        // A comment with no reply list gets a new one, stored on the comment
                        // itself so the adapter and later calls see it.
                        if (replyVoArr == null) {
                            replyVoArr = MoreBookReplyInfoActivity.this.comment.replyVoArr = new ArrayList<>();
                        }

                        // Both branches insert the new reply first, so the newest reply is shown
                        // at the top.
                        if (replyVoArr.size() == 0) {
                            replyVoArr.add(response.getReplyVo());
                        } else {
                            replyVoArr.add(0, response.getReplyVo());
                        }

                        //回复数量加1
                        MoreBookReplyInfoActivity.this.comment.replyNo++;
                        // The count and the title move up together: 4 replies becomes 5条回复.
                        titleBar.setTitle(MoreBookReplyInfoActivity.this.comment.replyNo + "条回复");

                        //清空输入框
                        replyDialog.inputEditText.setText("");
                        //刷新回复列表
                        replyAdapter.notifyData();

                        // Type 3 tells subscribers that a reply was added to this comment, and the
                        // new reply is attached to the event.
                        CommentEvent event = new CommentEvent();
                        event.setType(3);
                        event.setCommentId(MoreBookReplyInfoActivity.this.comment.getId());
                        event.setReply(response.getReplyVo());
                        RxBus.getInstance().post(event);
                    }
                }
            });
        }
    }

    /**
     * 刷新回复数量
     */
    private void refreshReplyCount() {
        // Reads comment directly and hands the same object to the adapter, so later changes to its
        // reply list show up after notifyData.
        titleBar.setTitle(comment.replyNo + "条回复");
        replyAdapter.setComment(comment);
    }

    @Override
    public void onClick(View v) {
        // Only the comment text view registers this activity as its click listener; tapping it
        // opens the reply dialog in the same way as a tap in the list.
        if (v.getId() == R.id.cid_comment) {
            //回复弹窗
            replyDialog.inputEditText.setHint("回复:" + comment.accountVo.nickname);
            replyDialog.show();
        }
    }
}
