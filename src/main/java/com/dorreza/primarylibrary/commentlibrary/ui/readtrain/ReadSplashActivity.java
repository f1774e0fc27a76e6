/*
 * Shows an introductory text for the reading camp and lets the user create an activity record
 * before moving on to alarm setup. onCreate reads the "DATA" and "CLICK_TYPE" extras, then
 * initViews fills the screen, so the extras must be read first. Tapping the skip button calls
 * createRecord, which sends the channel to the server. On success it saves the returned record id
 * in preferences, opens ReadAlarmSettingActivity and closes this page. The back button just closes
 * the page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityRecordResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivityRecordReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

/**
 * 阅读训练营 闪屏页面
 */
public class ReadSplashActivity extends BaseFragmentActivity implements View.OnClickListener  {

    private Button skipButton;
    private TextView contentText;
    private ImageView backButton;
    private Dialog loadingDialog;

    /**
     * HTML text from the "DATA" extra; when it is null or empty the text view keeps its layout
     * text.
     */
    private String dataText;
    /**
     * Taken from the "CLICK_TYPE" extra with default 0, and reported to click statistics once a
     * record is created.
     */
    private int clickType = 0;
    /**
     * Same value as clickType; 0 means no channel was given, so createRecord shows a failure toast
     * and sends nothing.
     */
    private Integer createChannel;


    /**
     * Needs dataText already set, which is why onCreate reads the intent before calling this.
     */
    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar));
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.contentParentId));

        skipButton = (Button) findViewById(R.id.skipBtnId);
        contentText = (TextView) findViewById(R.id.contentTxtId);
        // Lets a long intro text scroll inside the TextView itself.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(!TextUtils.isEmpty(dataText)) {
            contentText.setText(Html.fromHtml(dataText));
        }
        skipButton.setOnClickListener(this);

        // The dialog is cancelable so the user can close it while the request runs; both callbacks
        // dismiss it as well.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在创建中……");
        loadingDialog.setCancelable(true);



        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
    }

    /**
     * Sends createChannel to the server as a new activity record request and navigates only when
     * the server answers with a usable record id.
     */
    private void createRecord(){

        if(createChannel == 0) {
            ToastUtil.show("创建失败！");
        }else {
            loadingDialog.show();
            ActivityRecordReq req = new ActivityRecordReq();
            req.createChannel = createChannel;
            CommonAppModel.createActivityRecord(req, new HttpResultListener<ActivityRecordResponseVo>() {
                @Override
                public void onSuccess(ActivityRecordResponseVo response) {
                    loadingDialog.dismiss();
                    if (response.isSuccess()) {

                        // A success response without a record id leaves the user on this page with
                        // no message.
                        if (response.getActivityRecordId() != null) {
                            // ReadTimerActivity later reads this id under the same key to query
                            // and start reading timers.
                            PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.ACTIVITY_RECORD_ID, response.getActivityRecordId());
                            Intent intent = new Intent(getApplicationContext(), ReadAlarmSettingActivity.class);
                            intent.putExtra("SKIP_TYPE", 0);
                            startActivity(intent);

                            //点击统计
                            CommonAppModel.clickStatistics(clickType);
                            // Finishing here means Back from the alarm screen skips this splash
                            // page.
                            finish();
                        }
                    }
                }

                @Override
                public void onFailed(Exception exception, String erorMsg) {
                    // A failed request only closes the dialog, so the user can tap skip again.
                    loadingDialog.dismiss();
                }
            });
        }
    }
    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.skipBtnId) {
            createRecord();

        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is added on API 19 and above before the layout is set;
        // initViews then fits the title bar and content with StatusBarUtil2.
        if(Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_splash);

        dataText = getIntent().getStringExtra("DATA");
        clickType = getIntent().getIntExtra("CLICK_TYPE",0);
        createChannel =clickType;
        initViews();
    }

}
