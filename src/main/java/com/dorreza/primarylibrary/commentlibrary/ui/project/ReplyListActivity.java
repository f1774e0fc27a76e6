/*
 * Shows all replies to one comment and lets the user post a new reply. For theme-subject content,
 * it also lets the user remove a reply through an action menu. onCreate sets up the window and
 * layout, then initViews reads the intent extras, wires the list, the commit button and the
 * pull-to-refresh helper, and starts the first load. Replies come from CommonAppModel.replyList
 * into replyList, paged by a timestamp cursor kept in the activity. New and deleted replies change
 * replyList in place and are announced as CommentEvent2 posts on RxBus, so other screens can
 * follow.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.listener.PostsActionListener;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.CommentEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.PostsActionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyListActivity extends BaseActivity implements View.OnClickListener {
    private ListView replyListView;
    private ReplyAdapter adapter;
    private EditText replyEditText;
    private Button commitButton;
    /**
     * Comment id, read as a string from the intent. When it is null, no request is sent; where it
     * is used, it must parse as a long or parseLong throws NumberFormatException.
     */
    private String commentId;
    private AccountVo accountVo = null;
    private int contentType;
    /**
     * Replies in display order; the adapter is handed this list. A full refresh replaces it with
     * the response's own list object.
     */
    private List<ReplyVo> replyList = new ArrayList<>();
    /**
     * Paging cursor. It is reset to 0 on a full refresh and set to the timestamp of the last reply
     * in each non-empty response, so a load-more request asks for what follows that reply.
     */
    private Long timestamp;
    private LoadUtil loadUtil;

    private void deleteReply(final ReplyVo reply) {
        // The action menu always gets the theme-subject-comment type, whatever contentType holds.
        int type = ContentTypeEnum.THEME_SUBJECT_COMMENT.getNo();
        // Attaches the viewer's account to the reply before the action menu is built from it.
        reply.issAccountVo = accountVo;
        PostsActionUtils.showReplyActions(reply, ReplyListActivity.this, type, new PostsActionListener() {
            @Override
            public void onConfirm() {
                //删除回复
                replyList.remove(reply);
                adapter.notifyDataSetChanged();

                // Type 2 marks a removal. Listeners get the parent comment id as a long and the
                // removed reply; the list has already been redrawn without it.
                CommentEvent2 evt = new CommentEvent2();
                evt.setType(2);
                evt.setCommentId(Long.parseLong(commentId));
                evt.setReplyVo(reply);
                RxBus.getInstance().post(evt);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.replyCommitBtnId) {
            // The input is trimmed, so text made only of spaces counts as empty and just shows a
            // toast.
            String text = replyEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getApplicationContext(), "请说点什么吧！", Toast.LENGTH_SHORT).show();
            } else {
                sendReply(text);
            }
        }
    }

    private void sendReply(final String content) {
        if (commentId != null) {
            ReplyReq req = new ReplyReq();
            req.id = Long.parseLong(commentId);
            req.contentType = contentType;
            req.content = content;
            CommonAppModel.reply(this, req, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo respVo) {
                    handleReplyResponse((ReplyResponseVo) respVo);
                }

                @Override
                public void onFailed(Exception ex, String msg) {

                }
            });
        }
    }

    /**
     * On success, puts the returned reply at the top of the list, clears the input and redraws. A
     * successful response without a reply still clears the input. A type 1 event is posted only
     * when this screen shows theme-subject replies.
     */
    private void handleReplyResponse(ReplyResponseVo respVo) {
        if (respVo.isSuccess()) {
            List<ReplyVo> list = new ArrayList<>();
            ReplyVo replyVo = respVo.getReplyVo();
            list.add(replyVo);
            if (replyVo != null) {
                // Both branches put the reply first; on an empty list, add(0, x) and add(x) give
                // the same order.
                if (replyList.size() > 0) {
                    replyList.add(0, replyVo);
                } else {
                    replyList.add(replyVo);
                }
            }
            replyEditText.setText("");
            adapter.notifyDataSetChanged();
            if (contentType == ContentTypeEnum.THEME_SUBJECT.getNo().intValue()) {
                CommentEvent2 evt = new CommentEvent2();
                evt.setType(1);
                evt.setCommentId(Long.parseLong(commentId));
                evt.setReplyVo(replyVo);
                RxBus.getInstance().post(evt);
            }
        }
    }

    /**
     * Loads only when a comment id was passed. With isLoadMore true the page is appended; with
     * false the list is replaced.
     */
    private void refreshReplies(boolean isLoadMore) {
        if (commentId != null) {
            loadReplies(isLoadMore);
        }
    }

    private void loadReplies(final boolean isLoadMore) {
        if (!isLoadMore) {
            // A full refresh restarts paging from 0. On load-more the cursor is left as it is; on
            // the first call from initViews, which passes true, it still holds its initial null.
            timestamp = new Long(0);
        }
        if (commentId != null) {
            ReplyListReq req = new ReplyListReq();
            req.id = Long.parseLong(commentId);
            req.contentType = contentType;
            req.timestamp = timestamp;
            CommonAppModel.replyList(req, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo respVo) {
                    handleReplyListResponse((ReplyListResponseVo) respVo, isLoadMore);
                }

                @Override
                public void onFailed(Exception ex, String msg) {
                    // A failed request hands the exception to the load helper, which shows its
                    // error state.
                    loadUtil.showError(ex);
                }
            });
        }
    }

    /**
     * The load helper returns to its content state even when the response reports failure.
     * Example: a load-more response with replies whose timestamps are 30, 20, 10 appends all three
     * and sets the cursor to 10. An empty load-more response leaves both list and cursor unchanged
     * and shows the no-more state.
     */
    private void handleReplyListResponse(ReplyListResponseVo respVo, boolean isLoadMore) {
        loadUtil.showContent();
        if (respVo.isSuccess()) {
            List<ReplyVo> list = respVo.getReplyVoArr();
            if (list != null && list.size() > 0) {
                ReplyVo vo = list.get(list.size() - 1);
                timestamp = vo.timestamp;
            }

            if (isLoadMore) {
                if (list != null && list.size() > 0) {
                    replyList.addAll(list);
                } else {
                    loadUtil.showNoMore();
                }
            } else {
                // On refresh, the response list itself becomes replyList, so later inserts and
                // removals act on that object.
                replyList = list != null ? list : new ArrayList<ReplyVo>();
            }
            adapter.setData(replyList);
        }
    }

    protected void initViews() {
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.titleText.setText("所有回复");
        commitButton = (Button) findViewById(R.id.replyCommitBtnId);
        commitButton.setOnClickListener(this);
        replyEditText = (EditText) findViewById(R.id.replyEditId);
        replyListView = (ListView) findViewById(R.id.replyListViewId);
        adapter = new ReplyAdapter(this);
        replyListView.setAdapter(adapter);
        Serializable accountVo1 = getIntent().getSerializableExtra("accountVo");
        // Only an extra that really is an AccountVo is kept; otherwise accountVo stays null.
        if (null != accountVo1 && accountVo1 instanceof AccountVo) {
            accountVo = (AccountVo) accountVo1;
        }
        commentId = getIntent().getStringExtra("commentId");
        // Without a "type" extra, contentType falls back to the book-comment number.
        contentType = getIntent().getIntExtra("type", ContentTypeEnum.BOOK_COMMENT.getNo());

        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // Pulling from the top is a full refresh and empties the list first; any other
                // direction loads the next page.
                boolean isRefresh = direction == LoadUtil.LoadUtilRefreshLayoutDirection.TOP;
                if (isRefresh) {
                    replyList.clear();
                }
                refreshReplies(!isRefresh);
            }

            @Override
            public void onRetry() {

            }
        });

        replyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only theme-subject replies open the delete menu. The tapped position is used
                // directly as an index into replyList.
                if (contentType == ContentTypeEnum.THEME_SUBJECT.getNo().intValue()) {
                    ReplyVo vo = replyList.get(position);
                    deleteReply(vo);
                }
            }
        });

        // The first load runs as a load-more onto the still-empty list.
        refreshReplies(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 19 and later the status bar is made translucent, then StatusBarUtil colours it
        // white; both happen before super.onCreate.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.setStatusBarColor(this,0xffffffff,true);
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // initViews must come after setContentView, because it looks up views in this layout.
        setContentView(R.layout.activity_replylist_comment);
        initViews();
    }
}
