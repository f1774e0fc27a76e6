/*
 * Shows a reading task for one subject and lets the user start it. The subject id and an optional
 * text colour arrive in the intent. onCreate builds the views once, and onStart calls loadData,
 * which fetches the task through CommonAppModel and then either styles and fills the page in
 * showTask or shows an error panel in showException. Tapping the OK button posts an activity
 * record request and, depending on whether a record id comes back, opens either the read-train
 * screen or its splash screen. The loading dialog and the isSubmitting flag are the state shared
 * across these callbacks.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BackgroundColorVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookTaskResourceVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivityRecordResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SubjectReadTaskResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ClickStatisticsTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadSplashActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadTrainMainActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ViewGradientUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.ReadTaskAdapter;
import com.nornerio.StarPlan.Parent.R;

public class LessonReadActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * The sentinel -1 means no id was passed; loadData then sends no request, so the page stays
     * empty with the error panel hidden.
     */
    private long subjectId = -1;

    private ImageView backButton;
    private LinearLayout loadExceptionLayout;//异常页面
    private ImageView loadImage;
    private TextView  noDataTips;

    private ImageView headImage;
    private LinearLayout backgroundLayout;
    private TextView titleText;
    private TextView contentText;
    private TextView tipsText;
    private MeasureListView readListView;
    private ReadTaskAdapter taskAdapter;
    private Button okButton;

    private Dialog loadingDialog;
    /**
     * Set while an activity record request is in flight, so repeated OK taps send only one
     * request; both callbacks clear it.
     */
    private boolean isSubmitting = false;

    /**
     * Colour string from the DATA extra, applied to the content, tips and OK button text when it
     * is not empty.
     */
    private String data ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is added before super.onCreate and setContentView, so
        // the window is set up before the layout is drawn beneath the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow() ;
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏,这样才能让 ContentView 向上
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_lesson_read);
        subjectId = getIntent().getLongExtra("ID_LONG",-1);
        data = getIntent().getStringExtra("DATA");

        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate fetches the task again each time the screen
        // becomes visible, for example after returning from the read-train screen.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Styles the page from the response's resource colours, then fills the texts and hands the
     * task book list to the adapter.
     */
    private void showTask(SubjectReadTaskResponseVo vo){
        BookTaskResourceVo bookTaskResourceVo = vo.getBookTaskResourceVo();
        BackgroundColorVo bgColorVo = bookTaskResourceVo.getFootColor();
        // The gradient call and the button colour parse are each guarded; a malformed value is
        // logged and skipped.
        try {
            ViewGradientUtil.setGradient(backgroundLayout,bgColorVo.getUp() ,bgColorVo.getDown() );
        }catch (Exception e){
            e.printStackTrace();
        }

        ImageLoader2.displayImage(headImage ,bookTaskResourceVo.getHeadFileUrl() );
        try {
            okButton.setBackgroundColor(Color.parseColor(bookTaskResourceVo.getButtonColor()));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB; a value of #333333, for
        // example, gives dark grey text on all three views.
        if(!TextUtils.isEmpty(data)){
            contentText.setTextColor(Color.parseColor(data));
            tipsText.setTextColor(Color.parseColor(data));
            okButton.setTextColor(Color.parseColor(data));
        }
        if(!TextUtils.isEmpty(bookTaskResourceVo.getTitleFontColor())){
            titleText.setTextColor(Color.parseColor(bookTaskResourceVo.getTitleFontColor() ) );
        }

        // Appending an empty string turns a null field into the text "null" rather than passing
        // null to setText.
        titleText.setText(vo.getName()+"");
        contentText.setText(vo.getRequirement()+"" );
        tipsText.setText(vo.getRemark()+"" );
        taskAdapter.setData(vo.getTaskBookVoArr() );
    }

    /**
     * Shows the error panel and hides OK; the image and text depend on the exception type, and any
     * other type leaves them as they were.
     */
    private void showException(CustomException customException){
        int code = customException.getExceptionType();
        String msg = customException.getExceptionTips();

        loadExceptionLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);

        // 8193: no network, 8194: no data, 8195: load failed
        if(code == CustomException.NO_NETWORK){
            loadImage.setImageResource(R.drawable.star_no_network_status);
            noDataTips.setText(FFApplication.instance.getString(R.string.no_newworker_status));
        }else if(code == CustomException.NO_DATA ){
            loadImage.setImageResource(R.drawable.cc_layout_no_data);
            noDataTips.setText(msg);
        }else if(code == CustomException.LOAD_FAILED ){
            loadImage.setImageResource(R.drawable.star_load_fail);
            noDataTips.setText(FFApplication.instance.getString(R.string.loading_data_fail) );
        }

        // The image doubles as a retry button; setting the listener on each call replaces the
        // previous one, so a tap triggers a single reload.
        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void initViews(){
        StatusBarUtil2.fitTitleBar(LessonReadActivity.this ,findViewById(R.id.title_bar) );

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        loadExceptionLayout = (LinearLayout) findViewById(R.id.cc_layout_loadexception);
        loadImage = (ImageView) findViewById(R.id.load_img);
        noDataTips = (TextView) findViewById(R.id.noDataTips);

        headImage = (ImageView) findViewById(R.id.headImgId);
        backgroundLayout = (LinearLayout) findViewById(R.id.bgParentViewId);

        readListView = (MeasureListView) findViewById(R.id.readListViewId);
        titleText = (TextView) findViewById(R.id.titleNameTxtId);
        contentText = (TextView) findViewById(R.id.contentTxtId);
        tipsText = (TextView) findViewById(R.id.tipsTxtId);

        // The adapter is built with subjectId, which onCreate reads from the intent before calling
        // initViews.
        taskAdapter = new ReadTaskAdapter(LessonReadActivity.this ,subjectId );
        readListView.setAdapter(taskAdapter);

        okButton = (Button) findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);

        backButton.setFocusable(true);
        backButton.setFocusableInTouchMode(true);
        backButton.requestFocus();

        // Being cancelable lets the user close the dialog with back; the request keeps running,
        // and its callbacks still dismiss the dialog and update the page.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载中...");
        loadingDialog.setCancelable(true);
    }

    private void loadData(){
        // The error panel is hidden first, so a retry from showException starts from a clean page.
        loadExceptionLayout.setVisibility(View.GONE);
        if(subjectId != -1){
            loadingDialog.show();
            CommonAppModel.subjectReadTask(subjectId ,new HttpResultListener<SubjectReadTaskResponseVo>() {
                @Override
                public void onSuccess(SubjectReadTaskResponseVo result) {
                    // The callback may arrive after the user has left; checking isFinishing keeps
                    // it from touching the dialog and views of a closing activity.
                    if(!LessonReadActivity.this.isFinishing()) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()) {
                            okButton.setVisibility(View.VISIBLE);
                            showTask(result);
                        }else {
                            // A response that arrives but reports failure is shown as the no-data
                            // case with a fixed message.
                            CustomException customException = new CustomException();
                            customException.setExceptionType(CustomException.NO_DATA);
                            customException.setExceptionTips("暂无数据" );
                            showException(customException );
                        }
                    }
                }

                @Override
                public void onFailed(Exception e, String msg) {
                    if(!LessonReadActivity.this.isFinishing()){
                        loadingDialog.dismiss();
                        // Only a CustomException carries the type and tips that showException
                        // needs; any other failure just closes the dialog.
                        if(e != null && e instanceof CustomException){
                            CustomException customException = (CustomException)e;
                            showException(customException);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected String getPageName() {
        // The simple class name, here LessonReadActivity, is the page name passed to the base
        // activity.
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.btn_back){
            finish();
        }if(viewId == R.id.okBtnId){
            if(!isSubmitting){
                isSubmitting = true;
                // The record request takes no subject id; its response alone decides which screen
                // opens next.
                CommonAppModel.studentActivityRecord(new HttpResultListener<StudentActivityRecordResponseVo>() {
                    @Override
                    public void onSuccess(StudentActivityRecordResponseVo result) {
                        if (result.isSuccess() ) {
                            // A non-null record id is stored in preferences under
                            // ACTIVITY_RECORD_ID_KEY as a long, and then the read-train screen
                            // opens.
                            if (result.getActivityRecordId() != null) {
                                PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.ACTIVITY_RECORD_ID_KEY, result.getActivityRecordId().longValue());
                                Intent thisIntent = new Intent(LessonReadActivity.this, ReadTrainMainActivity.class);
                                startActivity(thisIntent);
                            }else {
                                // no activity record yet: open the splash page instead
                                Intent thisInent = new Intent(LessonReadActivity.this, ReadSplashActivity.class);
                                // The splash page gets the response content and the
                                // click-statistics number for creating a subject record.
                                thisInent.putExtra("DATA", result.getContent());
                                thisInent.putExtra("CLICK_TYPE", ClickStatisticsTypeEnum.CLICK_SUBJECT_CREATE_RECORD.getNo() );
                                startActivity(thisInent);
                            }
                        }
                        // Cleared whether or not the response succeeded, so the button works again
                        // after an unsuccessful result.
                        isSubmitting = false;
                    }

                    @Override
                    public void onFailed(Exception e, String msg) {
                        // Clearing on failure too keeps a network error from locking the button.
                        isSubmitting = false;
                    }
                });
            }
        }
    }
}
