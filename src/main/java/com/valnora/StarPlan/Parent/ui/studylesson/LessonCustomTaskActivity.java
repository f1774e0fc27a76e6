/*
 * Shows one custom study task, chosen by the "ID_LONG" extra and tinted by the theme colour in the
 * "DATA" extra, and lets the user upload work for it. Each onStart calls loadTask, which shows a
 * loading dialog and requests the task. On success, bindTask sets the colours and header image and
 * builds the list items in a fixed order. It also fills the submitter avatars and labels the
 * upload button. Failures go to showError, whose image reloads on tap. The upload button opens
 * SubjectCommitActivity, and the submitter count opens TaskSubmitRecordActivity. The shared
 * AudioPlayer is stopped whenever this screen starts another activity or is destroyed.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BackgroundColorVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookTaskResourceVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.NormalTaskRecordVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.NormalTaskResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ViewGradientUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.TaskDetailAdapter;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.LessonItem;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.MediaGroupItem;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.SubmitRecordItem;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.TaskInfoItem;
import com.nornerio.StarPlan.Parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LessonCustomTaskActivity extends BaseFragmentActivity implements View.OnClickListener {


    private ImageView backButton;

    private LinearLayout backgroundLayout;              //背景
    private TextView submitterText;           //提交作品者   这里有**个 同学提交
    private LinearLayout accountLayout;
    private MeasureListView detailList;
    private TaskDetailAdapter detailAdapter;
    private Button okButton;

    private LinearLayout errorLayout;                  //错误图组件 断网布局，空布局，错误布局
    private ImageView loadImage;         //加载错误图
    private TextView noDataText;               //加载错误提示
    /**
     * 数据加载提示进度条
     */
    private Dialog loadingDialog;
    /**
     * 任务ID
     */
    private long taskId = -1;

    /**
     * Cleared and rebuilt by every bindTask; only the first build is handed to the adapter.
     */
    private List<LessonItem> items = new ArrayList<>();

    /**
     * Set on the first setItems, so reloads from later onStart calls do not call setItems again.
     */
    private boolean adapterFilled = false;

    private ImageView headImage;
    private  TextView noSubmitterText;
    /**
     * 任务
     */
    private NormalTaskRecordVo taskRecord;
    /**
     * 主题色
     */
    private String themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_lesson_write);
        // -1 means no extra; loadTask then only hides the error layout and makes no request.
        taskId = getIntent().getLongExtra("ID_LONG" , -1);
        // May be null or empty; every Color.parseColor on it is preceded by a TextUtils.isEmpty
        // check.
        themeColor = getIntent().getStringExtra("DATA");
        initViews();
    }

    /**
     * Wraps one server link group as a list item of the given view type.
     */
    private MediaGroupItem createGroup(List<LinkUrlGroupVo> linkArr , int type){
        MediaGroupItem item = new MediaGroupItem();
        item.itemType = type;
        item.links = linkArr;
        return item;
    }

    /**
     * Rebuilds the list items from the response, in the order info, video, image, audio, other. It
     * binds the submitter area, then styles and labels the upload button.
     */
    private void bindTask(NormalTaskResponseVo response){
        items.clear();

        taskRecord = response.getNormalTaskRecordVo();
        BookTaskResourceVo resourceVo = taskRecord.getNormalTaskResourceVo();
        BackgroundColorVo backColor = resourceVo.getFootColor();
        // Server-sent colours may fail to parse. The gradient and the button colour are guarded,
        // so the rest of the binding still runs.
        try{
            ViewGradientUtil.setGradient(backgroundLayout , backColor.getUp() , backColor.getDown());
        }catch (Exception e){
            e.printStackTrace();
        }

        ImageLoader2.load(headImage , resourceVo.getHeadFileUrl());

        TaskInfoItem infoItem = new TaskInfoItem();
        // The info item (type 1) is always the first entry.
        infoItem.itemType = 1;
        infoItem.name = taskRecord.getName();
        infoItem.describe = taskRecord.getDescribe();
        infoItem.requirement = taskRecord.getRequirement();
        infoItem.titleFontColor = resourceVo.getTitleFontColor();
        items.add(infoItem);

        MediaGroupItem audioItem = null;
        MediaGroupItem imageItem = null;
        MediaGroupItem videoItem = null;
        MediaGroupItem evalItem = null;

        List<LinkUrlGroupListVo> linkArray = taskRecord.getLinkUrlGroupListVoArr();
        if(linkArray != null){
            // Each branch overwrites its variable, so when a file type appears twice, the later
            // group wins. Groups with a null file type are skipped. Any type other than audio,
            // video or picture becomes a type-5 item.
            for (LinkUrlGroupListVo item : linkArray){
                Integer fileType = item.getFileType();
                if(fileType != null){
                    if(fileType.equals(FileTypeEnum.AUDIO_FREQUENCY.getNo())){
                        audioItem = createGroup(item.getLinkUrlGroupVoArr() , 4);
                    }else if(fileType.equals(FileTypeEnum.VIDEO.getNo())){
                        videoItem = createGroup(item.getLinkUrlGroupVoArr() , 3);
                        // Only the video item carries the player style URL and site from the task
                        // record.
                        videoItem.playerStyleUrl = taskRecord.getPlayerStyleUrl();
                        videoItem.playerStyleSite = taskRecord.getPlayerStyleSite();
                    }else if(fileType.equals(FileTypeEnum.PICTURE.getNo())){
                        imageItem = createGroup(item.getLinkUrlGroupVoArr() , 2);
                    }else{
                        evalItem = createGroup(item.getLinkUrlGroupVoArr() , 5);
                    }
                }
            }
        }

        // The order here does not depend on the server's order: a response listing [audio,
        // picture] yields [info, image, audio].
        if(videoItem != null){
            items.add(videoItem);
        }
        if(imageItem != null){
            items.add(imageItem);
        }
        if(audioItem != null){
            items.add(audioItem);
        }
        if(evalItem != null){
            items.add(evalItem);
        }

        if(items != null && items.size() > 0){
            // The info item makes the list non-empty, so this flag alone decides; the theme colour
            // reaches the adapter only on the first bind as well.
            if(!adapterFilled){
                adapterFilled = true;
                detailAdapter.setThemeColor(themeColor);
                detailAdapter.setItems(items);
            }
        }

        // This type-6 item is not added to items; it only carries the accounts and count into
        // bindSubmitters.
        SubmitRecordItem submit = new SubmitRecordItem();
        submit.itemType = 6;
        submit.accounts = taskRecord.getAccountVoArr();
        submit.submitNo = taskRecord.getSubmitNo();
        bindSubmitters(submit , taskRecord.getTaskRecordId());


        // Color.parseColor throws on a null or malformed button colour. This call is guarded,
        // like the gradient.
        try{
            okButton.setBackgroundColor(Color.parseColor(resourceVo.getButtonColor()));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The text colour follows the theme colour, while the background uses the server's button
        // colour above.
        if(!TextUtils.isEmpty(themeColor)){
            okButton.setTextColor(Color.parseColor(themeColor));
        }

        // The label depends on whether the user has already submitted, which changes after a new
        // upload and reload.
        if(taskRecord.isHasSubmit()){
            okButton.setText("再次上传");
        }else{
            okButton.setText("上传我的作品");
        }
    }

    /**
     * 加载异常显示
     */
    private void showError(CustomException e) {
        // Makes the error layout visible and hides the upload button. The image and text change
        // only for NO_NETWORK, NO_DATA and LOAD_FAILED; other types keep whatever was shown
        // before.
        int type = e.getExceptionType();
        String errorTips = e.getExceptionTips();

        errorLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
        if (type == CustomException.NO_NETWORK) {
            loadImage.setImageResource(R.drawable.star_no_network_status);
            noDataText.setText(FFApplication.instance.getString(R.string.no_newworker_status));
        } else if (type == CustomException.NO_DATA) {
            loadImage.setImageResource(R.drawable.cc_layout_no_data);
            noDataText.setText(errorTips);
        } else if (type == CustomException.LOAD_FAILED) {
            loadImage.setImageResource(R.drawable.star_load_fail);
            noDataText.setText(FFApplication.instance.getString(R.string.loading_data_fail));
        }

        // Tapping the error image calls loadTask, which hides this layout again before requesting.
        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTask();
            }
        });
    }

    /**
     * Fills the submitter count text and avatar row, and wires the count text to the submission
     * list for taskRecordId.
     */
    private void bindSubmitters(final SubmitRecordItem submit , final long taskRecordId){
        if(!TextUtils.isEmpty(themeColor)){
            submitterText.setTextColor(Color.parseColor(themeColor));
            noSubmitterText.setTextColor(Color.parseColor(themeColor));
        }

        int no = 0;
        // A null count is treated as zero, which shows the "no submitters" text instead of the
        // count.
        if(submit.submitNo != null){
            no = submit.submitNo;
        }
        if(no == 0){
            submitterText.setVisibility(View.GONE);
            noSubmitterText.setVisibility(View.VISIBLE);
        }else{
            submitterText.setVisibility(View.VISIBLE);
            noSubmitterText.setVisibility(View.GONE);
            submitterText.setText("这里有" + no + "个同学作品");
        }

        // Cleared first so that a reload from onStart does not append a second set of heads.
        accountLayout.removeAllViews();

        // 1 to 4 accounts are shown without a badge. More than 4 show the first four plus a "more"
        // badge. An empty or null list shows only the "none" badge.
        if(submit.accounts != null){
            int len = submit.accounts.size();
            if(len > 0 && len <= 4){
                addAccountHeads(submit.accounts , false);
            }else if(len > 4){
                addAccountHeads(submit.accounts.subList(0 , 4) , true);
            }else if (len == 0){
                addAccountHeads(null , true);
            }
        }else{
            addAccountHeads(null , true);
        }

        // Set even when the count is zero, though the text is then hidden.
        submitterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LessonCustomTaskActivity.this , TaskSubmitRecordActivity.class);
                intent.putExtra("ID_LONG" , taskRecordId);
                startActivity(intent);
            }
        });

    }

    /**
     * When more is true, a 40dp badge is added first: the "more" icon if accounts is non-null,
     * otherwise the "none" icon. Accounts are then added in reverse list order. Each account head
     * gets a -13dp right margin, except the first account head when no badge was added.
     */
    private void addAccountHeads(List<AccountVo> accounts , boolean more){
        if(more){
            CircleImageView head = (CircleImageView) LayoutInflater.from(getApplicationContext()). inflate(R.layout.item_account_head , accountLayout , false);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DensityUtil.dipToPx(40) , DensityUtil.dipToPx(40));
            head.setLayoutParams(param);
            if(accounts != null){
                head.setImageResource(R.drawable.icon_head_more);
            }else{
                head.setImageResource(R.drawable.icon_head_none);
            }
            accountLayout.addView(head);
        }
        if(accounts != null){
            int size = accounts.size();
            AccountVo tmp;
            for (int a = 0 ; a < size ; a ++){
                // Walks from the end: for 4 accounts, the heads are added for indices 3, 2, 1, 0.
                tmp = accounts.get(size - 1 - a);
                CircleImageView head = (CircleImageView) LayoutInflater.from(getApplicationContext()). inflate(R.layout.item_account_head , accountLayout , false);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DensityUtil.dipToPx(40) , DensityUtil.dipToPx(40));
                if(a != 0 || more){
                    param.rightMargin = DensityUtil.dipToPx(-13);
                }
                head.setLayoutParams(param);

                accountLayout.addView(head);
                ImageLoader2.load(head , tmp.headUrl);
            }
        }
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Reloads on every start, so returning from the upload screen refreshes the button label
        // and submitter list.
        loadTask();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(this , findViewById(R.id.title_bar));
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        errorLayout = (LinearLayout) findViewById(R.id.cc_layout_loadexception);
        loadImage = (ImageView) findViewById(R.id.load_img);
        noDataText = (TextView) findViewById(R.id.noDataTips);
        accountLayout = (LinearLayout) findViewById(R.id.accountParentId);
        submitterText = (TextView) findViewById(R.id.taskUserTxtId);
        noSubmitterText = (TextView) findViewById(R.id.noTaskUserTxtId);

        headImage = (ImageView) findViewById(R.id.headImgId);
        backgroundLayout = (LinearLayout) findViewById(R.id.bgParentViewId);

        detailList = (MeasureListView) findViewById(R.id.detailListViewId);
        detailAdapter = new TaskDetailAdapter(this);
        detailList.setAdapter(detailAdapter);

        okButton = (Button) findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);


        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载中...");
        // Cancelable, so the user can dismiss the dialog with back while the request continues.
        loadingDialog.setCancelable(true);
    }

    @Override
    protected  String getPageName(){

        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.okBtnId:
                // taskRecord is null until the first successful load, so earlier taps do nothing.
                if(taskRecord != null){
                    Intent intent = new Intent(LessonCustomTaskActivity.this , SubjectCommitActivity.class);
                    intent.putExtra("ID_LONG" , taskRecord.getTaskRecordId());
                    // A null submit file type is passed as -1.
                    if(taskRecord.getSubmitFileType() == null){
                        intent.putExtra("submitFileType" , -1);
                    }else{
                        intent.putExtra("submitFileType" , taskRecord.getSubmitFileType().intValue());
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 加载任务 参数：任务ID
     */
    private void loadTask() {
        // The error layout is hidden before the id check, so a retry with no id just clears it.
        errorLayout.setVisibility(View.GONE);
        if(taskId != -1){
            loadingDialog.show();

            CommonAppModel.subjectNormalTask(taskId, new HttpResultListener<NormalTaskResponseVo>() {
                @Override
                public void onSuccess(NormalTaskResponseVo entity) {
                    // Once the activity is finishing, the response is dropped without touching the
                    // dialog or views.
                    if(!isFinishing()){
                        loadingDialog.dismiss();
                        if(entity.isSuccess()){
                            okButton.setVisibility(View.VISIBLE);
                            bindTask(entity);
                        }else{

                            CustomException body = new CustomException();
                            body.setExceptionType(CustomException.NO_DATA);
                            body.setExceptionTips("暂无数据");
                            showError(body);

                        }
                    }
                }

                @Override
                public void onFailed(Exception ex, String state) {
                    if(!isFinishing()){
                        loadingDialog.dismiss();

                        // Only CustomException failures show the error layout; any other failure
                        // just dismisses the dialog.
                        if(ex != null && ex instanceof CustomException){
                            CustomException error = (CustomException) ex;
                            showError(error);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every activity started from this screen, including the upload and submission-list
        // screens, stops the shared audio playback after launching.
        super.startActivity(intent);
        AudioPlayer.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        AudioPlayer.getInstance().stop();
    }

}
