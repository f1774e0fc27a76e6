/*
 * Shows one task (work) with its requirement text, theme, deadline and recommended books, and lets
 * the user go on to submit it. onCreate requires a nonzero "workId" extra. It registers a local
 * broadcast receiver that closes the screen on "broadcast.finish.action", builds the views and a
 * PageLoader, then calls loadWork. loadWork fetches the work by id, fills the list header and the
 * book adapter, and shows the commit bar only while the work can still be submitted. Tapping a
 * book opens its details, and the commit button passes the same workId to TaskCommitNextActivity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkQuestionVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.DisposeProgressEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WorkGetResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.dorreza.primarylibrary.commentlibrary.widget.PageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;

/**
 * 任务提交
 *
 */
public class TaskCommitActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * A value of 0 means the extra was absent, and onCreate then finishes at once.
     */
    private long workId;     //任务id
    private TitleBar titleBar;
    private Button commitButton;

    private ListView listView;
    private TextView needText;
    private TextView themeText;
    private TextView endTimeText;
    /**
     * Commit bar, hidden in initViews until loadWork decides the work can still be submitted.
     */
    LinearLayout commitLayout;

    private WorkVo work;
    private WorkQuestionVo workQuestion;
    /**
     * Books of the current question and the data source of the list adapter.
     */
    private ArrayList<RPBookListVo> bookList;
    private LocalBroadcastManager broadcastManager;
    private IntentFilter filter;

    PageLoader loadingHelper;

    /**
     * 广播接受者
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any local broadcast with this action, from any screen, closes this activity. The
            // null check skips intents that carry no action.
            if (action != null && action.equals("broadcast.finish.action")) {
                TaskCommitActivity.this.finish();
            }
        }
    };

    private void initViews(){
        titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setOnLeftNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskCommitActivity.this.finish();
            }
        });
        commitButton = (Button) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv_task);
        // Inflated with a null parent. Its three text views are filled later by loadWork.
        View header = getLayoutInflater().inflate(R.layout.lv_item_header_task, null);
        needText = (TextView) header.findViewById(R.id.tv_need1);
        themeText = (TextView) header.findViewById(R.id.tv_theme);
        endTimeText = (TextView) header.findViewById(R.id.tv_end_time_value);
        commitLayout = (LinearLayout) findViewById(R.id.layout_commit);
        commitLayout.setVisibility(View.GONE);

        // Adding the header makes it position 0 and moves every book one position down, which the
        // click handler below relies on.
        listView.addHeaderView(header);
        //条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {   //头部无反应
                    // getItemAtPosition on the ListView accounts for the header, so position 1
                    // yields the first book in bookList.
                    RPBookListVo bookListVo = (RPBookListVo) parent.getItemAtPosition(position);
                    Intent intent = new Intent(TaskCommitActivity.this, BookDetailsActivity.class);
                    intent.putExtra("bookId", bookListVo.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        return  this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        // Only the commit button uses this listener. The next screen receives only the id, not the
        // loaded work.
        if (view.getId() == R.id.btn_commit){
            Intent intent = new Intent(this, TaskCommitNextActivity.class);
            intent.putExtra("workId", workId);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_commit);
        // The 0L default doubles as the missing-value marker, so an absent extra or an explicit 0
        // closes the screen before anything is registered.
        workId = getIntent().getLongExtra("workId", 0l);
        if(workId == 0l){
            this.finish();
            return;
        }
        // Registering only after the id check means an early finish never leaves a receiver
        // behind.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        filter = new IntentFilter();
        filter.addAction("broadcast.finish.action");
        broadcastManager.registerReceiver(finishReceiver, filter);

        initViews();

        // Created after initViews and before the first load so that loadWork's callbacks have it
        // available. Its click listener retries the same load.
        loadingHelper = new PageLoader(this, null, R.id.lv_task, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWork();
            }
        });
        loadWork();
    }


    @Override
    protected void onDestroy() {
        // broadcastManager stays null when onCreate finished early for a missing id, so there is
        // nothing to unregister.
        if(broadcastManager != null) {
            broadcastManager.unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    /*
 *获取任务
 */
    public void loadWork() {
        CommonAppModel.getWorkById(workId, requestTag, new HttpResultListener<WorkGetResponseVo>() {
            @Override
            public void onSuccess(WorkGetResponseVo response) {
                if (response.isSuccess()){
                    // showContent runs before the null checks. A success response without work or
                    // question therefore leaves the content shown with the header unfilled.
                    loadingHelper.showContent();
                    work = response.getWork();
                    workQuestion = response.getWorkQuestionVo();
                    if (workQuestion == null || work == null){
                        return;
                    }
                    // Submission is offered only when the status equals UNCOMMITTED's or REPULSE's
                    // number and the question's progress is below HAS_EXPIRED's number. For
                    // example, a rejected work whose question progress has reached HAS_EXPIRED
                    // keeps the bar hidden.
                    if ((work.getWorkStatus() == WorkStatusEnum.UNCOMMITTED.getNo().intValue() ||
                            work.getWorkStatus() == WorkStatusEnum.REPULSE.getNo().intValue())&& workQuestion.getDisposeProgress() < DisposeProgressEnum.HAS_EXPIRED.getNo().intValue()){
                        commitLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        commitLayout.setVisibility(View.GONE);
                    }

                    titleBar.setTitleText(work.getName());
                    needText.setText(workQuestion.getContent());
                    themeText.setText(workQuestion.getName());
                    endTimeText.setText(workQuestion.getInvalidTime());
                    // A new adapter is set on every successful load and replaces the previous
                    // list.
                    bookList = (ArrayList<RPBookListVo>) workQuestion.getBookListVoArr();
                    listView.setAdapter(new BaseListAdapter<RPBookListVo>(TaskCommitActivity.this, bookList, R.layout.lv_item_task) {

                        @Override
                        protected void convert(ViewHolder viewHolder, RPBookListVo obj) {
                            ImageView ivBook = (ImageView) viewHolder.getView(R.id.iv_book);
                            TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_book);
                            TextView tvAuthor = (TextView) viewHolder.getView(R.id.tv_author);
                            TextView tvDes = (TextView) viewHolder.getView(R.id.tv_des);
                            TextView tvScore = (TextView) viewHolder.getView(R.id.tv_tv_score);
                            // The difficulty appears after a multiplication sign, so an index of 3
                            // renders as " × 3".
                            tvScore.setText(" \u00D7 " + obj.getDifficultyIndex());
                            ImageLoader.getInstance().displayImage(obj.getCoverUrl(), ivBook);
                            tvTitle.setText(obj.getName());
                            tvAuthor.setText(obj.getAuthor());
                            tvDes.setText(obj.getIntroduction());
                        }
                    });

                }
                else{
                    // A non-success response is reported as NO_DATA, without any server message.
                    CustomException ex = new CustomException();
                    ex.setExceptionType(CustomException.NO_DATA);
                    loadingHelper.showError(ex);
                }
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                // Failures keep whatever the header and list last showed and hand the exception to
                // the PageLoader.
                loadingHelper.showError(ex);
            }
        });
    }
}
