/*
 * Shows a reading-activity dashboard. On each resume it fetches the current activity from the
 * server, fills the title, phase, persistence days, word and time totals, ranking and a random
 * tip, and caches a timer limit in preferences. Every request reads the activity id stored in
 * preferences, and bindActivity overwrites it with the id the server returns. Tapping start
 * reading runs a chain of checks: a running timer first, then possibly the book list. The chain
 * ends on the timer, current-task or add-book screen, while other taps open history, ranking,
 * barrier, report or phase screens.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AlarmTimerLimitResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PhaseInfoResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PhaseInfoVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PhaseInformationVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadActivityVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadEventResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingBookListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingTimerResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ClickStatisticsTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadBarrierListActivity;
import com.dorreza.primarylibrary.commentlibrary.util.AnimationSettings;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ViewAnimUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.widget.PhaseInfoDialog;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class ReadTrainMainActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Set to false on the first global layout so the pivot animation on readHistoryView starts
     * only once.
     */
    private boolean firstLayout = true;
    //返回按钮
    private ImageView btnBack;
    //阅读小本子任务动画
    private ImageView readHistoryView;
    //标题
    private TextView titleTxt;
    //开始阅读按钮
    private TextView startReadBtn;
    //当前阶段
    private TextView phaseNameTxt;
    //坚持天数
    private TextView persistenceDayTxt;
    //阅读历史

    private LinearLayout historyParent;
    //动画
    private GifImageView phaseInfoImg;
    private GifImageView barrierGoImg;
    //累计阅读字数
    private TextView totalWordsTxt;
    //累计阅读时间
    private TextView totalTimeTxt;
    //学号名次
    private TextView stuOrderingTxt;
    //口号
    private TextView remarkTxt;
    //tips
    private TextView tipsTxt;

    private LinearLayout phaseNameParent;
    private Dialog loadingDialog;

    //阅读进展文件
    private String reportFileUrl;
    //课前准备的文字
    private List<String> readingPreparation;

    //阅读活动口号tips集合 用于顶部点击动画图更换tips
    private List<String> beginActivityTips;

    /**
     * Set by bindActivity from the latest successful response; stays null until a response carries
     * an activity.
     */
    private ReadActivityVo readActivity;

    /**
     * Assembled in bindActivity from the topic id, info, title and file url of the latest activity
     * response.
     */
    private PostsCommonVo topic;

    /**
     * True while the running-timer check started by the start button is in flight, so repeated
     * taps do not send a second request. It is cleared in both callbacks, but only while the
     * activity is not finishing and the dialog still exists.
     */
    boolean starting = false;

    /**
     * Used only to serialize the returned book object into preferences before the timer screen is
     * opened.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the layout draw under the status bar on KitKat and later; the title bar is then
        // adjusted by StatusBarUtil2 in initViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_train_main);
        gson = new Gson();
        // Only views are wired here; data is loaded in onResume, so the screen also refreshes when
        // the user returns from the screens it opens.
        initViews();

    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        titleTxt = (TextView) findViewById(R.id.txt_title);

        startReadBtn = (TextView) findViewById(R.id.startReadBtnId);
        startReadBtn.setOnClickListener(this);

        phaseNameTxt = (TextView) findViewById(R.id.phaseNameTxtId);
        persistenceDayTxt = (TextView) findViewById(R.id.persistenceDayTxtId);
        historyParent = (LinearLayout) findViewById(R.id.historyParentId);
        historyParent.setOnClickListener(this);
        phaseInfoImg = (GifImageView) findViewById(R.id.phaseInfoImgId);
        phaseInfoImg.setOnClickListener(this);

        totalWordsTxt = (TextView) findViewById(R.id.totalReadNoTxtId);
        totalTimeTxt = (TextView) findViewById(R.id.totalTimeTxtId);
        stuOrderingTxt = (TextView) findViewById(R.id.stuOrderingId);
        stuOrderingTxt.setOnClickListener(this);
        remarkTxt = (TextView) findViewById(R.id.remarkTxtId);
        tipsTxt = (TextView) findViewById(R.id.tipsArrTxtId);

        barrierGoImg = (GifImageView) findViewById(R.id.barrierGoId);
        barrierGoImg.setOnClickListener(this);

        // One dialog is created here and reused by loadData and checkReadingTimer; being
        // cancelable, the user can dismiss it while a request is pending.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载…");
        loadingDialog.setCancelable(true);

        readHistoryView = (ImageView) findViewById(R.id.readHistoryViewId);
        readHistoryView.setOnClickListener(this);

        // The pivot needs the measured width, which is known only after layout. With a width of
        // 200 the pivot is (100.5, 0), the top centre. The listener removes itself so the
        // animation is not restarted on later layouts.
        readHistoryView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (firstLayout) {
                                    firstLayout = false;
                                    readHistoryView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    ViewAnimUtil.startPivotAnimation(readHistoryView, readHistoryView.getWidth()/2 + 0.5f, 0.0f);
                                }
                            }
                        });

        phaseInfoImg.setImageResource(R.drawable.img_stiting_angel);
        barrierGoImg.setImageResource(R.drawable.icon_passgame_anim);

        phaseNameParent = (LinearLayout) findViewById(R.id.phaseNameParentId);
        phaseNameParent.setOnClickListener(this);

    }

    /**
     * Random.nextInt throws IllegalArgumentException for a length of 0, so callers must pass a
     * non-empty list size.
     */
    private int randomIndex(int length){
        Random random = new Random();
        return random.nextInt(length);
    }
    /**
     * A null or empty list yields an empty tip.
     */
    private String pickRandomTip(List<String> arr){
        String tip = "";
        if(arr != null && !arr.isEmpty()){
            int index = randomIndex(arr.size());
            tip = arr.get(index);
        }
        return tip;
    }
    /**
     * Shows the loading dialog and requests the activity with the stored id, which is 0 when none
     * has been saved yet. loadAlarmLimit is fired immediately rather than after this response, so
     * it uses the id stored before bindActivity can rewrite it.
     */
    private void loadData(){
        loadingDialog.show();
        CommonAppModel.readActivity(PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_ID, 0L), new HttpResultListener<ReadEventResponseVo>(){
            @Override
            public void onSuccess(ReadEventResponseVo response) {
                onResponse(response);
            }
            public void onResponse(ReadEventResponseVo response) {
                // The response can arrive after finish() or after onDestroy has nulled the dialog.
                // In that case neither dismissing nor binding happens, so a closing activity's
                // views are not updated. An unsuccessful response only dismisses the dialog.
                if(loadingDialog!=null && !isFinishing()) {
                    loadingDialog.dismiss();
                    if(response.isSuccess()){
                        bindActivity(response);
                    }
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                if(loadingDialog!=null && !isFinishing()) {
                    loadingDialog.dismiss();
                }
            }

        });

        loadAlarmLimit();
    }

    /**
     * Saves the server's timer limit under TIMER_LIMIT for other screens; on failure or an
     * unsuccessful response the previously stored value stays.
     */
    private void loadAlarmLimit(){
        CommonAppModel.alarmTimerLimit(PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_ID, 0L), new HttpResultListener<AlarmTimerLimitResponseVo>(){
            @Override
            public void onSuccess(AlarmTimerLimitResponseVo response) {
                onResponse(response);
            }
            public void onResponse(AlarmTimerLimitResponseVo response) {
                if(response.isSuccess()){
                    PreferenceUtil.putInt(FFApplication.instance, PreferenceKeys.TIMER_LIMIT, response.getTimerLimit());
                }
            }
            @Override
            public void onFailed(Exception exception, String errorMsg) {
            }

        });
    }

    /**
     * Runs when the start button is tapped and decides where reading continues, dismissing the
     * dialog and clearing starting once the server answers.
     */
    private void checkReadingTimer() {
        loadingDialog.show();
        CommonAppModel.hasReadingTimer(PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_ID, 0L), new HttpResultListener<ReadingTimerResponseVo>() {

            @Override
            public void onSuccess(ReadingTimerResponseVo response) {
                onResponse(response);
            }
            public void onResponse(ReadingTimerResponseVo response) {
                if(loadingDialog!=null && !isFinishing()) {
                    loadingDialog.dismiss();
                    starting = false;
                    if (response.isSuccess()) {
                        // Three cases. With a running timer id and a book, the timer screen opens
                        // directly. With a book but no id, the book is saved as JSON under
                        // ACTIVITY_BOOK and the timer screen opens. With no book, the saved book
                        // is removed and the book list decides the next screen. In the first two
                        // of those, a random preparation line may also be stored.
                        if (response.getId() == null || response.getActivityBookVo() == null) {
                            // Stores one random preparation line for the next screen when the list
                            // has any.
                            if (readingPreparation != null && !readingPreparation.isEmpty()) {
                                int length = readingPreparation.size();
                                String tip = readingPreparation.get(randomIndex(length));
                                PreferenceUtil.putString(FFApplication.instance, PreferenceKeys.READING_PREPARATION, tip);
                            }
                            // store last book info
                            if (response.getActivityBookVo() != null) {
                                PreferenceUtil.putString(FFApplication.instance, PreferenceKeys.ACTIVITY_BOOK, gson.toJson(response.getActivityBookVo()));
                                Intent intent = new Intent(getApplicationContext(), ReadTimerActivity.class);
                                startActivity(intent);
                            } else {
                                PreferenceUtil.remove(PreferenceKeys.ACTIVITY_BOOK);
                                checkReadingBookList();
                            }
                        } else {
                            Intent intent = new Intent(getApplicationContext(), ReadTimerActivity.class);
                            startActivity(intent);
                        }
                    }

                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                if(loadingDialog!=null && !isFinishing()) {
                    starting = false;
                    loadingDialog.dismiss();
                }
            }

        });
    }

    /**
     * Shows no loading dialog and checks no finishing state. A non-empty book list opens the
     * current-task screen, while a null or empty one opens the add-book screen with CURTASK_TO_ADD
     * set to 2. Failures are ignored.
     */
    private void checkReadingBookList(){
        CommonAppModel.readingBookList(PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_ID, 0L), new HttpResultListener<ReadingBookListResponseVo>() {

            @Override
            public void onSuccess(ReadingBookListResponseVo response) {
                onResponse(response);
            }
            public void onResponse(ReadingBookListResponseVo response) {
                if(response.isSuccess()){
                    List<ActivityBookVo> items = response.getActivityBookVoArr();
                    if(items != null && items.size() > 0){
                        Intent intent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ReadAddBookActivity.class);
                        intent.putExtra("CURTASK_TO_ADD", 2);
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {

            }

        });
    }

    /**
     * A null activity leaves every view and field unchanged, including the preparation lines and
     * tips from an earlier load.
     */
    private void bindActivity(ReadEventResponseVo response){
        this.readActivity = response.getReadActivityVo();
        if (readActivity != null) {
            // The id returned here replaces the one sent in the request and is used by every later
            // request on this screen.
            PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.ACTIVITY_ID, readActivity.getId());

            reportFileUrl = response.getReportFileUrl();
            titleTxt.setText(readActivity.getTitle());

            persistenceDayTxt.setText(readActivity.getInsistDays() + "");
            remarkTxt.setText(readActivity.getRemark());

            // A missing phase shows an empty phase name.
            PhaseInformationVo phase = readActivity.getPhaseInformationVo();
            phaseNameTxt.setText(phase != null ? phase.getPhaseName() : "");

            totalWordsTxt.setText(formatWordCount(readActivity.getTotalWordCount()));
            totalTimeTxt.setText(formatDuration(readActivity.getTotalDuration()));
            // The rank number is shown followed by the suffix 位.
            stuOrderingTxt.setText(readActivity.getStuOrdering() + "位");

            // Kept so checkReadingTimer can store one of these lines and the phase image tap can
            // reshuffle the tips.
            readingPreparation = response.getReadingPreparation();
            beginActivityTips = response.getBeginActivityTips();
            String tips = pickRandomTip(beginActivityTips);
            tipsTxt.setText(tips);

            topic = new PostsCommonVo();
            topic.setId(response.getTopicId());
            topic.setContent(response.getTopicInfo());
            topic.setName(response.getTopicTitle());
            topic.setFileUrl(response.getTopicFileUrl());
        }

    }

    /**
     * Null counts as 0. Up to 9999 the raw count is shown with 字, up to 99999 in thousands with
     * 千字, and above that in ten-thousands with 万字, each rounded half-up to one decimal with a
     * trailing ".0" removed. For example, 12345 gives 12.3千字, 20000 gives 20千字, 150000 gives 15万字,
     * and 99999 rounds to 100.0 and shows 100千字.
     */
    private String formatWordCount(Integer num) {
        int count = 0;
        if (num != null) {
            count = num;
        }
        String txt = "";
        if (count <= 9999) {
            txt = count + "字";
        }else if ( count <= 99999){
            double d = count / 1000f;
            BigDecimal b = new BigDecimal(d);
            txt = b.setScale(1, BigDecimal.ROUND_HALF_UP).toString().replace(".0","") +"千字";
        }else{
            double d = count / 10000f;
            BigDecimal b = new BigDecimal(d);
            txt = b.setScale(1, BigDecimal.ROUND_HALF_UP).toString().replace(".0","") +"万字";
        }
        return txt;
    }

    /**
     * Null counts as 0. Values below 60 are shown with 分钟; from 60 up the value is divided by 60,
     * rounded half-up to one decimal and shown with 小时. For example, 45 gives 45分钟, 90 gives 1.5小时
     * and 120 gives 2小时.
     */
    private String formatDuration(Integer num) {
        int duration = 0;
        if (num != null) {
            duration = num;
        }
        String txt = "";
        if (duration < 60) {
            txt = duration+"分钟";
        }else{
            double d = duration / 60f;
            BigDecimal b = new BigDecimal(d);
            txt = b.setScale(1, BigDecimal.ROUND_HALF_UP).toString().replace(".0","") +"小时";
        }
        return txt;
    }

    /**
     * Fetches the phase description for the stored activity and shows it in a PhaseInfoDialog with
     * the progress bar url. No loading dialog is shown, failures are ignored, and no dialog
     * appears when the response lacks phase info.
     */
    private void showPhaseInfo() {
        CommonAppModel.readPhaseInfo(PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_ID, 0L), new HttpResultListener<PhaseInfoResponseVo>() {

            @Override
            public void onSuccess(PhaseInfoResponseVo response) {
                onResponse(response);
            }

            public void onResponse(PhaseInfoResponseVo response) {
                if (response.isSuccess()) {
                    PhaseInfoVo phaseInfoVo = response.getPhaseInfoVo();
                    if (phaseInfoVo != null) {
                        PhaseInfoDialog phaseDialog = new PhaseInfoDialog(ReadTrainMainActivity.this,phaseInfoVo.getTitle(),
                                phaseInfoVo.getContent(), response.getProgressBarUrl());
                        phaseDialog.show();
                    }


                }

            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {

            }

        });
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.startReadBtnId){
            // Ignores taps while a previous check is still pending.
            if(!starting) {
                starting = true;
                checkReadingTimer();
            }
        }else if(id == R.id.historyParentId){
            Intent intent = new Intent(getApplicationContext(), ReadHistoryActivity.class);
            startActivity(intent);
        }  else if(id == R.id.stuOrderingId){
            Intent intent = new Intent(getApplicationContext(), ReadRankingListActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_back){
            finish();
        } else if(id == R.id.readHistoryViewId){
            Intent intent = new Intent(getApplicationContext(), ReadNewHistoryActivity.class);
            startActivity(intent);
        } else if(id == R.id.barrierGoId){
            Intent intent = new Intent(getApplicationContext(), ReadBarrierListActivity.class);
            startActivity(intent);
            // The statistics call is sent after the barrier screen has been started.
            CommonAppModel.clickStatistics(ClickStatisticsTypeEnum.MAIN_PAGE_TO_BARRIER.getNo());
        } else if(id == R.id.phaseInfoImgId){
            // When a report url exists the tap opens it; otherwise the tap draws a new random tip,
            // which may be the same one again.
            if (!TextUtils.isEmpty(reportFileUrl)) {
                ActivityNav.openUrl(this,reportFileUrl,false);
            } else {
                if(beginActivityTips != null){
                    // 获取动画图tips
                    String tips = pickRandomTip(beginActivityTips);
                    tipsTxt.setText(tips);
                }
            }
        }  else if(id == R.id.phaseNameParentId){
            // The phase dialog opens only for a tap that is not a rapid repeat.
            if (AnimationSettings.canClick()) {
                showPhaseInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the dialog makes callbacks that arrive after destruction skip their work through
        // the null checks.
        loadingDialog =null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the dashboard
        // reflects changes made on the screens opened from here.
        loadData();
    }

}
