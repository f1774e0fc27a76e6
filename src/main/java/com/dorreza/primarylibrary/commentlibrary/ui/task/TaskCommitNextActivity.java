/*
 * Lets a user submit content and up to nine pictures for the work whose id comes in the intent.
 * onCreate wires the views and then loads the work's name and question for the title bar and theme
 * text. Picked picture paths build up across picker visits. commit first uploads the pictures,
 * then submit sends the content with the returned picture addresses. One loading indicator spans
 * the whole chain and is hidden by whichever callback ends it. Success sends a local finish
 * broadcast and ends with RESULT_OK.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitTaskReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WorkGetResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交作品：写下内容、选几张图片，上传图片后提交。成功后发出 broadcast.finish.action 关掉任务页，
 * 并以 RESULT_OK 结束。
 */
public class TaskCommitNextActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Request code matched in onActivityResult to recognise the picture picker's answer.
     */
    static final int REQUEST_PICTURES = 1;
    /**
     * Total picture cap across all picker visits; each visit is offered only the remainder.
     */
    static final int MAX_PICTURES = 9;

    /**
     * Read from the intent and defaults to 0. It is used both to load the work and as the
     * submitted request id.
     */
    private long workId;
    private TitleBar titleBar;
    private TextView themeText;
    EditText contentEdit;
    TextView picCountText;
    /**
     * Local file paths picked so far. New picks are appended and nothing in this class removes
     * them.
     */
    ArrayList<String> picturePaths = new ArrayList<>();

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_commit_next);
        workId = getIntent().getLongExtra("workId", 0l);
        titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setOnLeftNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        themeText = (TextView) findViewById(R.id.tv_theme);
        contentEdit = (EditText) findViewById(R.id.et_content);
        picCountText = (TextView) findViewById(R.id.tv_pic_count);
        findViewById(R.id.btn_add_pic).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        // Called after the views are found, because its callback writes to titleBar and themeText.
        loadWork();
    }

    /** Only the work id comes in, so the title and question are loaded here. */
    private void loadWork() {
        // The title changes only on a success with a non-null work, and the theme only when a
        // question is present. A failed call leaves the layout's text as it was.
        CommonAppModel.getWorkById(workId, requestTag, new HttpResultListener<WorkGetResponseVo>() {
            @Override
            public void onSuccess(WorkGetResponseVo response) {
                if (response.isSuccess() && response.getWork() != null) {
                    titleBar.setTitleText(response.getWork().getName());
                    if (response.getWorkQuestionVo() != null) {
                        themeText.setText(response.getWorkQuestionVo().getName());
                    }
                }
            }

            @Override
            public void onFailed(Exception ex, String msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_pic) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
            // Offers only what is left under MAX_PICTURES; for example, with 4 already picked the
            // picker allows 5 more.
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, MAX_PICTURES - picturePaths.size());
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
            startActivityForResult(intent, REQUEST_PICTURES);
        } else if (v.getId() == R.id.btn_commit) {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. New paths are added to the earlier
        // ones.
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null) {
                picturePaths.addAll(paths);
            }
            // Shows the running total, for example "已选4张图片".
            picCountText.setText("已选" + picturePaths.size() + "张图片");
        }
    }

    /** Pictures, if any, are uploaded first; their addresses go with the content. */
    void commit() {
        // Trimmed, so content made only of spaces counts as empty.
        final String content = contentEdit.getText().toString().trim();
        // Either text or at least one picture is required before anything is sent.
        if (TextUtils.isEmpty(content) && picturePaths.isEmpty()) {
            ToastUtil.showToast("请填写内容或添加图片");
            return;
        }
        showLoading();
        // With no pictures the upload is skipped and an empty list is sent, which Gson writes as
        // "[]".
        if (picturePaths.isEmpty()) {
            submit(content, new ArrayList<String>());
            return;
        }
        CommonAppModel.upLoadPictures(picturePaths, new HttpResultListener<HeadUploadResponseVo>() {
            @Override
            public void onSuccess(HeadUploadResponseVo response) {
                if (response.isSuccess()) {
                    // The server's picture addresses replace the local paths in the submission.
                    submit(content, response.pictureUrlArr);
                } else {
                    // On an error status only the loading indicator is hidden. Tapping commit
                    // again uploads every picked picture again.
                    hideLoading();
                }
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                hideLoading();
            }
        });
    }

    private void submit(String content, List<String> pictureUrls) {
        SubmitTaskReq req = new SubmitTaskReq();
        req.id = workId;
        req.content = content;
        req.fileType = FileTypeEnum.PICTURE.getNo();
        // The addresses go as a JSON array string, for example ["a","b"]. fileType is PICTURE even
        // when the list is empty.
        req.fileUrlArr = new Gson().toJson(pictureUrls);
        CommonAppModel.submitWork(req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo response) {
                hideLoading();
                if (response.isSuccess()) {
                    ToastUtil.showToast("提交成功");
                    // A local broadcast only reaches receivers registered through
                    // LocalBroadcastManager in this app process.
                    LocalBroadcastManager.getInstance(TaskCommitNextActivity.this)
                            .sendBroadcast(new Intent("broadcast.finish.action"));
                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(response.getStatusMsg());
                }
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                hideLoading();
            }
        });
    }
}
