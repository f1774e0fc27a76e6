/*
 * Shows the submission and grading state of one work: the uploaded pictures, the chosen book, the
 * teacher's comment and a status mark, with buttons that lead back to the submit screen. onCreate
 * reads "workId" and "COMMIT". When COMMIT equals UNCOMMITTED's number, it first launches
 * TaskCommitActivity for a result and finishes itself if that returns RESULT_OK. onResume calls
 * loadWork each time the screen becomes visible. A successful response stores work and
 * workQuestion and hands them to bindWork, which sets texts, images and visibility. onClick reads
 * the stored work, so it relies on a completed load.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkQuestionVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WorkGetResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.WorkMarkUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.dorreza.primarylibrary.commentlibrary.widget.PageLoader;

import java.util.ArrayList;

/**
 * 批改进度详情界面
 */
public class TaskCommitDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TitleBar titleBar;

    private Button sendButton;       //重新提交
    private Button sureButton;       //确定

    private ImageView contentsImage; //内容图片
    private ImageView stateImage;
    private ImageView bookImage;     //提交书图片
    private TextView picCountText;           // 图片数量
    private TextView bookDesText;    //说明文字
    private TextView bookText;       //提交的一本书
    private TextView desText;
    private TextView commentText;    //评语
    private TextView teacherTitleText;    //评语小标题
    private TextView stateText;       //等待批改之类提示
    LinearLayout teacherCommentLayout;

    RelativeLayout bookInfoLayout;

    WorkQuestionVo workQuestion;

    /**
     * The value is -1 when the extra is absent. In onCreate it is also used as the request code
     * for the forced submit screen.
     */
    private int commitType;         //传入的提交状态，未提交时先跳转至提交页面
    /**
     * The value is -1 when the extra is absent; it is passed unchanged to each load and to every
     * task screen opened from here.
     */
    private long workId;

    /**
     * Set by each successful loadWork and read by bindWork and onClick.
     */
    private WorkVo work;


    boolean loaded = false;

    PageLoader loadingHelper;
    @Override
    protected String getPageName() {
        return  this.getClass().getSimpleName();
    }
    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = (TitleBar)findViewById(R.id.tb);
        titleBar.setOnLeftNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskCommitDetailActivity.this.onBackPressed();
            }
        });
        sendButton = (Button) findViewById(R.id.btn_send);
        sureButton = (Button) findViewById(R.id.btn_sure);
        contentsImage = (ImageView ) findViewById(R.id.iv_contents);
        stateImage = (ImageView) findViewById(R.id.iv_state);
        bookImage = (ImageView) findViewById(R.id.iv_book);
        picCountText = (TextView) findViewById(R.id.tv_pic_count);
        bookDesText = (TextView) findViewById(R.id.tv_book_des);
        bookText = (TextView) findViewById(R.id.tv_book);
        desText = (TextView) findViewById(R.id.tv_des);
        commentText = (TextView) findViewById(R.id.tv_comment);
        teacherTitleText = (TextView) findViewById(R.id.tv_teacher_title);
        stateText = (TextView) findViewById(R.id.tv_state);
        teacherCommentLayout = (LinearLayout) findViewById(R.id.layout_teacher_comment);

        bookInfoLayout = (RelativeLayout) findViewById(R.id.layout_book_info);
        sendButton.setOnClickListener(this);
        bookInfoLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        contentsImage.setOnClickListener(this);
    }

    /**
     * Dereferences work, workQuestion and the work's book without checks, so all three must be
     * present.
     */
    private void bindWork(){
        titleBar.setTitleText(work.getName());
        // Only the first picture is shown, with the total count beside it: three URLs show the
        // first image and the text "3". With no pictures the count is hidden and the image view
        // keeps its previous content.
        if(work.pictureUrlArr != null && work.pictureUrlArr.size() > 0) {
            String url = work.pictureUrlArr.get(0);
            int count = work.pictureUrlArr.size();
            ImageLoader2.displayImage(contentsImage, url);
            picCountText.setText("" + count);
            picCountText.setVisibility(View.VISIBLE);
        }
        else{
            picCountText.setVisibility(View.GONE);
        }
        bookDesText.setText(work.getContent());
        ImageLoader2.displayImage(bookImage, work.getBookListVo().getCoverUrl());
        bookText.setText(work.getBookListVo().getName());
        desText.setText(work.getBookListVo().getIntroduction());
        commentText.setText(work.getComment());
        Integer status = work.getWorkStatus();
        work.getWorkLevel();
        // The sure button appears only for the REPULSE status.
        if(status == WorkStatusEnum.REPULSE.getNo()){
            sureButton.setVisibility(View.VISIBLE);
        }
        else{
            sureButton.setVisibility(View.GONE);
        }
        // The teacher comment shows for REPULSE or for any status above SUBMITTED's number. Any
        // other status at or below it shows the waiting hint instead.
        if(status <= WorkStatusEnum.SUBMITTED.getNo() && status != WorkStatusEnum.REPULSE.getNo()){
            teacherCommentLayout.setVisibility(View.GONE);
            stateText.setVisibility(View.VISIBLE);
        }
        else{
            teacherCommentLayout.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.GONE);
        }
        // The mark image is chosen from status, level and the question's progress together.
        stateImage.setImageResource(WorkMarkUtil.getMarkWithWorkLevelRes(work.getWorkStatus(), work.getWorkLevel(), workQuestion.getDisposeProgress()));
    }


    /**
     * 提交页面返回后的回调方法
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onCreate, so only a successful return from the forced
        // submit screen also closes this one.
        if (requestCode == WorkStatusEnum.UNCOMMITTED.getNo().intValue() && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The title bar's back arrow routes here as well.
        super.onBackPressed();
        this.finish();
    }

    /**
     *按钮点击事件
     * */
    @Override
    public void onClick(View v) {

        // The sure and resend buttons both open TaskCommitActivity with this work's id.
        if(v.getId() == R.id.btn_sure){
            Integer commentType = work.getWorkStatus();
            Intent intent = new Intent(this,TaskCommitActivity.class);
            intent.putExtra("workId", workId);
            this.startActivity(intent);
        }
        else if(v.getId() == R.id.iv_contents){
            // Does nothing without pictures. Otherwise the full URL list goes to
            // TaskPicShowsActivity together with the mode and net extras.
            if(work.pictureUrlArr == null || work.pictureUrlArr.size() == 0)
                return;
            Intent intent  = new Intent(this, TaskPicShowsActivity.class);
            intent.putStringArrayListExtra("selectPics",(ArrayList)work.pictureUrlArr); //照片图片路径
            intent.putExtra("mode",1);
            intent.putExtra ("net",1);
            startActivity(intent);
        }
        else if(v.getId() == R.id.btn_send){        //重新提交
            Intent intent = new Intent(this, TaskCommitActivity.class);
            intent.putExtra("workId",workId);
            startActivity(intent);
        }
        else if(v.getId() == R.id.layout_book_info){
            Intent intent = new Intent(this, BookDetailsActivity.class);
            // Opens the details of the book attached to this work.
            intent.putExtra("bookId",work.getBookListVo().getId());
            startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_commit_detail);
        workId = getIntent().getLongExtra("workId",-1l);
        commitType = getIntent().getIntExtra("COMMIT",-1);
        // The submit screen opens on top while this activity still builds its views below it, so
        // this screen is ready when the user comes back.
        if(commitType == WorkStatusEnum.UNCOMMITTED.getNo()){  //未提交时跳转至提交页面，返回后在此处理结果
            Intent intent = new Intent(this, TaskCommitActivity.class);
            intent.putExtra("workId", workId);
            startActivityForResult(intent, commitType);
        }

        initViews();
        // Retry reloads the same work. The first load is left to onResume, which runs after
        // onCreate.
        loadingHelper = new PageLoader(this, null, R.id.ll_scontent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWork();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fetches state that may have changed while another screen was
        // on top.
        loadWork();
    }

    /*
   *获取任务
   */
    public void loadWork() {
        CommonAppModel.getWorkById(workId, requestTag, new HttpResultListener<WorkGetResponseVo>() {
            @Override
            public void onSuccess(WorkGetResponseVo response) {
                if (response.isSuccess()){
                    loadingHelper.showContent();
                    work = response.getWork();
                    workQuestion = response.getWorkQuestionVo();
                    bindWork();
                }
                else{
                    // A non-success response shows NO_DATA and leaves the earlier work and views
                    // as they were.
                    CustomException ex = new CustomException();
                    ex.setExceptionType(CustomException.NO_DATA);
                    loadingHelper.showError(ex);
                }
            }
            @Override
            public void onFailed(Exception ex, String msg) {
                // Failures hand the exception to the PageLoader and leave the stored work
                // unchanged.
                loadingHelper.showError(ex);
            }
        });

    }
}
