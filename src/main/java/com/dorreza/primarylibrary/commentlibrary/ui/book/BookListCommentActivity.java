/*
 * Shows the comments of one book list, whose id comes from the "ID_LONG" intent extra (0 when
 * absent), and lets the user add and delete comments. loadComments pages through the server list
 * with a timestamp cursor taken from the last comment of each page. LoadUtil's retry and pull-down
 * refresh restart from cursor 0, while other refresh directions append the next page. A submit
 * from ReplyDialog puts the returned comment at the top of the comments field, and a delete
 * removes it after confirmation. Both then post a CommentChangedEvent on RxBus so other screens
 * can adjust their comment counts without reloading.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.listener.PostsActionListener;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListCommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookCommentListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookCommentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentReq;
import com.dorreza.primarylibrary.commentlibrary.event.CommentChangedEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.CommentAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.PostsActionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ReplyDialog;

import java.util.ArrayList;
import java.util.List;

public class BookListCommentActivity extends BaseFragmentActivity implements View.OnClickListener{
    private TitleBar2 titleBar;
    private CommentAdapter commentAdapter;

    private TextView commentTextView;
    private ReplyDialog commentDialog;
    private RecyclerView commentListView;
    /**
     * Null until the first successful load or submit. Submit and delete change this list in place
     * and then only call notifyDataSetChanged, so it must be the list last handed to the adapter
     * through setData.
     */
    private List<BookListCommentVo> comments;

    private Long bookListId;
    private Dialog loadingDialog;
    /**
     * Never reassigned, so on dismiss the dialog hint set by onClick is replaced with this value.
     */
    private String hintText = "";
    /**
     * Paging cursor: 0 asks for the first page, any other value is the timestamp of the last
     * comment received so far.
     */
    private Long timestamp;
    private LoadUtil loadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent-status flag only exists from API 19, and it is added before
        // super.onCreate and setContentView so the window is laid out with it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklist_comment);
        bookListId = getIntent().getLongExtra("ID_LONG", 0);
        initView();
    }

    private void initView(){
        titleBar = new TitleBar2(this);
        titleBar.setTitle("评论");
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(getResources().getColor(R.color.gray_3));

        commentTextView = (TextView)findViewById(R.id.cid_comment);
        commentTextView.setOnClickListener(this);
        commentListView = (RecyclerView)findViewById(R.id.commentListViewId);
        commentListView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this);
        commentAdapter.setOnDeleteListener(new CommentAdapter.OnDeleteListener() {
            @Override
            public void onDelete(BookListCommentVo vo) {
                deleteComment(vo);
            }
        });
        commentListView.setAdapter(commentAdapter);
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在提交");
        commentDialog = new ReplyDialog(this);
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismiss, whether after a submit or a cancel, so each opening
                // starts from the hint chosen in onClick.
                commentDialog.inputEditText.setHint(hintText);
            }
        });
        commentDialog.setReplyDialogListener(new ReplyDialog.ReplyDialogListener() {
            @Override
            public void onSubmit(String s) {
                // The string passed in is ignored; submitComment rereads and trims the text
                // straight from the dialog's input field.
                submitComment();
            }
        });
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadComments(false);
            }
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection loadUtilRefreshLayoutDirection) {
                // TOP is the pull-down refresh: it empties the cached list and reloads from cursor
                // 0. Any other direction keeps the list and asks for the page after the current
                // cursor.
                boolean isTop = false;
                if (loadUtilRefreshLayoutDirection == LoadUtil.LoadUtilRefreshLayoutDirection.TOP) {
                    isTop = true;
                }
                // The null check covers a refresh that fires before any load has succeeded, when
                // comments is still null.
                if (isTop && comments != null){
                    comments.clear();
                }
                loadComments(!isTop);
            }
        });
        loadComments(false);
    }

    private void submitComment() {
        // Trimming makes whitespace-only input count as empty, so it is refused with a toast and
        // never sent.
        String content = commentDialog.inputEditText.getText().toString().trim();
        if (content.equals("")) {
            ToastUtil.showToast("请输入评论");
        } else {
            loadingDialog.show();
            CommentReq req = new CommentReq();
            req.id = bookListId;
            req.content = content;
            CommonAppModel.pickbookComment(req, new HttpResultListener<PickBookCommentResponseVo>() {

                @Override
                public void onSuccess(PickBookCommentResponseVo response) {
                    loadingDialog.dismiss();
                    // A response that reports no success only dismisses the loading dialog, with
                    // no toast and no change to the list.
                    if (response.isSuccess()) {
                        BookListCommentVo newVo = response.getBookListCommentVo();
                        if (newVo != null) {
                            // Covers the first comment on a list that never loaded, for example
                            // after the no-data error view: the list is created, given to the
                            // adapter, and the error view is swapped for the content.
                            if (comments == null) {
                                comments = new ArrayList<>();
                                commentAdapter.setData(comments);
                                loadUtil.showContent();
                            }
                            // Either branch leaves the new comment first, so the newest comment
                            // shows above the loaded ones.
                            if (comments.size() > 0) {
                                comments.add(0,newVo);
                            } else {
                                comments.add(newVo);
                            }
                            commentAdapter.notifyDataSetChanged();
                            // The added flag tells a subscriber such as BookListDetailsActivity to
                            // raise its shown count by one.
                            CommentChangedEvent ev = new CommentChangedEvent();
                            ev.setAdded(true);
                            RxBus.getInstance().post(ev);
                            // The input is cleared only after a successful submit, so text
                            // survives a failure and can be sent again.
                            commentDialog.inputEditText.setText("");
                        } else {
                            ToastUtil.showToast("评论失败！");
                        }
                    }
                }
                @Override
                public void onFailed(Exception error, String result) {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("评论失败！");
                }
            });
        }
    }

    private void loadComments(final boolean isMore) {
        // Any load that is not a page append resets the cursor, so retry and the first load always
        // start from the first page.
        if (!isMore){
            timestamp = new Long(0);
        }
        BasePageReq req = new BasePageReq();
        req.id = bookListId;
        req.timestamp = timestamp;
        CommonAppModel.pickbookCommentList(req, new HttpResultListener<PickBookCommentListResponseVo>() {
            @Override
            public void onSuccess(PickBookCommentListResponseVo response) {
                // The content view is shown before the result is checked, so the no-data check
                // below can still replace it with the error view.
                loadUtil.showContent();
                if (response.isSuccess()) {
                    List<BookListCommentVo> list = response.getCommentVoArr();

                    if (list != null && list.size() > 0){
                        // Example: a page whose last comment has timestamp T makes the next append
                        // send T, so the server returns the comments that follow it.
                        timestamp = list.get(list.size() - 1).getTimestamp();
                    }

                    // An empty or null page while appending shows "no more" and keeps the current
                    // list. A fresh load instead replaces the list with whatever the server sent,
                    // which may be null.
                    if (isMore) {
                        if (list != null && list.size() > 0) {
                            if (comments == null) {
                                comments = new ArrayList<>();
                            }
                            comments.addAll(list);
                        } else {
                            loadUtil.showNoMore();
                        }
                    } else {
                        comments = list;
                    }
                    commentAdapter.setData(comments);
                }
                // Reached for every successful callback, including a non-success response, so the
                // error view appears whenever nothing is held to show.
                if (comments == null || comments.size() <= 0){
                    CustomException customException = new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    customException.setExceptionTips("书单评论无内容");
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception error, String result) {
                loadUtil.showError(error);
            }
        });
    }

    private void deleteComment(BookListCommentVo vo){
        // The list and the event change only inside onConfirm, so a cancelled delete leaves the
        // screen untouched.
        PostsActionUtils.deleteComment(vo, this, new PostsActionListener() {
            @Override
            public void onConfirm() {
                // List.remove(Object) removes the first element equal to vo, and the adapter is
                // then notified to redraw.
                comments.remove(vo);
                commentAdapter.notifyDataSetChanged();
                CommentChangedEvent changeEvent = new CommentChangedEvent();
                // The deleted flag tells a subscriber to lower its shown count by one.
                changeEvent.setDeleted(true);
                RxBus.getInstance().post(changeEvent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cid_comment) {
            // The hint is set on each opening because the dismiss listener swaps it for hintText
            // every time the dialog closes.
            commentDialog.inputEditText.setHint("发表评论:");
            commentDialog.show();
        }
    }
}
