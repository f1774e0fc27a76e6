/*
 * Runs the reading timer for the book chosen in the reading camp, with the server and shared
 * preferences as the record of timer state. onCreate loads the stored time limit (30 minutes by
 * default), builds the views, listens for FinishEvent and asks the server whether a timer is
 * running. That answer stores the book JSON, limit, timer id and start value in preferences, and
 * restoreTimer then reloads the book and resumes the chronometer. timerState drives the timer
 * button. At 0, a TimerDialog opens and startTimer runs when it closes. At 1, the chronometer
 * stops and endTimer is called. A successful end opens ReadSignBookActivity and closes this
 * screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.event.FinishEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.EndReadingTimerResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingTimerResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StickyNoteVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.EndReadingTimerReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadingTimerReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookCustomDetailsActivity2;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.alarm.AlarmScheduler;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.CustomChronometer;
import com.dorreza.primarylibrary.commentlibrary.widget.TimerDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 阅读训练营 计时页面
 */
public class ReadTimerActivity extends BaseFragmentActivity implements View.OnClickListener  {

    private RelativeLayout curTaskLayout;
    private ImageView timerButton;
    private TextView customText;

    private ImageView coverImage;
    private TextView bookNameText;
    private TextView bookDetailText;
    private LinearLayout bookLayout;
    private CustomChronometer timerChronometer;
    private TitleBar2 titleBar;
    /**
     * Parsed from the ACTIVITY_BOOK preference JSON; while null, starting, ending and the book tap
     * all do nothing.
     */
    private ActivityBookVo bookVo;
    private Gson gson;
    private String bookJson;
    private int timerState = 0; //0 没开始计时， 1，在计时，2 计时结束
    /**
     * Limit in minutes; onCreate loads it from preferences and a successful fetchTimerStatus
     * replaces it with the server value.
     */
    private int timerLimitMinutes;
    /**
     * Set before endTimer is called and cleared in both of its callbacks, so repeated taps while a
     * request is pending send only one end request.
     */
    private boolean endRequested = false;

    private Dialog loadingDialog;

    /**
     * duration is the time in milliseconds already elapsed. Example: 600,000 sets the chronometer
     * base 10 minutes in the past, so it shows 10:00 and keeps counting.
     */
    private void startTiming(long duration) {
        customText.setVisibility(View.GONE);
        timerChronometer.setBase(SystemClock.elapsedRealtime() - duration);
        timerState = 1;
        timerButton.setImageResource(R.drawable.read_time_icon_recording_stop);
        // The alarm gets the remaining time: with a 30-minute limit and 600,000 ms elapsed,
        // 1,800,000 − 600,000 = 1,200,000 ms.
        AlarmScheduler.schedule(timerLimitMinutes * 60 * 1000 - duration);
        timerChronometer.start();
    }

    /**
     * Closes this screen when any FinishEvent with isFinish true arrives; errors from the stream
     * are ignored. The disposable is registered under this activity so unsubscribeEvents can drop
     * it in onDestroy.
     */
    private void subscribeEvents() {
        Disposable disposable = RxBus.getInstance().subscribe(FinishEvent.class, new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent finishEvent) throws Exception {
                if (finishEvent.isFinish()) {
                    ReadTimerActivity.this.finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        RxBus.getInstance().addSubscription(ReadTimerActivity.this, disposable);
    }

    private void unsubscribeEvents() {
        RxBus.getInstance().unsubscribe(ReadTimerActivity.this);
    }

    private void initViews(){

        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setTitle("");
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        // Switching books opens ReadCurTaskActivity without stopping the timer; onResume reloads
        // the stored book when the user comes back.
        titleBar.setRightButton("换书", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                intent.putExtra("FROM_TIMER_SWITCH", 1);
                startActivity(intent);
            }
        });
        // Used only by endTimer.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在停止计时……");
        loadingDialog.setCancelable(true);

        bookLayout = (LinearLayout) findViewById(R.id.bookParentViewId);
        bookLayout.setOnClickListener(this);
        bookNameText = (TextView) findViewById(R.id.bookNameTxtId);
        coverImage = (ImageView) findViewById(R.id.img_coverId);
        timerButton = (ImageView) findViewById(R.id.timerBtnId);
        timerButton.setOnClickListener(this);
        timerChronometer = (CustomChronometer) findViewById(R.id.chronometerId);
        bookDetailText = (TextView) findViewById(R.id.bookDetailId);

        customText = (TextView) findViewById(R.id.customTxtId);
        customText.setOnClickListener(this);
        curTaskLayout = (RelativeLayout) findViewById(R.id.curTaskParentId);

        // Checks the elapsed time on every tick; with a 30-minute limit the chronometer stops at
        // 1,800,000 ms. State 2 makes later timer button taps do nothing, because onClick handles
        // only states 0 and 1.
        timerChronometer.setOnChronometerTickListener(
                new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer ch) {
                        long passedTime =  SystemClock.elapsedRealtime() - ch.getBase();
                        if(passedTime >= timerLimitMinutes * 60 * 1000){
                            ch.stop();
                            timerState = 2;
                            timerButton.setImageResource(R.drawable.read_time_icon_recording_start);
                        }
                    }
                });

    }

    /**
     * Called after fetchTimerStatus has set timerState. In state 1 the stored TIMER_START_TIME is
     * multiplied by 1000 and treated as elapsed milliseconds.
     */
    private void restoreTimer() {


        loadBookInfo();
        if(timerState == 1) {//根据保存的计时时间，重新显示计时器的计时
            customText.setVisibility(View.GONE);
            long startTime = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.TIMER_START_TIME, 0l);
            long duration = startTime * 1000;
            // If the stored time already reaches the limit, the screen returns to the not-started
            // state and shows customText instead of resuming.
            if (duration >= (timerLimitMinutes * 60 * 1000)) {
                customText.setVisibility(View.VISIBLE);
                timerState = 0;
                timerButton.setImageResource(R.drawable.read_time_icon_recording_start);
            } else {
                startTiming(startTime*1000);
            }
        }
    }

    /**
     * Runs from both restoreTimer and onResume. If the stored JSON is empty, bookVo keeps whatever
     * value it already had.
     */
    private void loadBookInfo(){

        bookJson = PreferenceUtil.getString(FFApplication.instance, PreferenceKeys.ACTIVITY_BOOK, "");
        if(!TextUtils.isEmpty(bookJson)) {
            bookVo = gson.fromJson(bookJson, ActivityBookVo.class);
        }
        if(bookVo != null){
            List<StickyNoteVo> stickyNotes = bookVo.getStickyNoteArr();
            // The detail text is shown only when the book has at least one sticky note.
            if(stickyNotes != null && stickyNotes.size() > 0){
                bookDetailText.setVisibility(View.VISIBLE);
            }else{
                bookDetailText.setVisibility(View.GONE);
            }

            ImageLoader2.loadImage(coverImage, bookVo.getCoverUrl());

            bookNameText.setText(bookVo.getName());
        }
    }

    /**
     * The record id defaults to 0 when none is stored. A failed request changes nothing, so
     * timerState stays as onCreate left it and the timer is not restored.
     */
    private void fetchTimerStatus(){
        Long activityRecordId = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_RECORD_ID, 0l);
        //查询计时状态接口
        CommonAppModel.hasReadingTimer(activityRecordId, new HttpResultListener<ReadingTimerResponseVo>() {
            @Override
            public void onSuccess(ReadingTimerResponseVo response) {
                if(response.isSuccess()){

                    if(response.getActivityBookVo() != null){

                        String json = gson.toJson(response.getActivityBookVo());
                        PreferenceUtil.putString(FFApplication.instance, PreferenceKeys.ACTIVITY_BOOK, json);
                    }
                    if(response.getTimerLimit() != null){
                        PreferenceUtil.putInt(FFApplication.instance, PreferenceKeys.TIMER_LIMIT, response.getTimerLimit());
                        timerLimitMinutes = response.getTimerLimit();
                    }
                    // Only a response with both a timer id and a book counts as a running timer.
                    // The old finished id and start value are removed after clearCache, and the
                    // new timer id and start value are written last, so restoreTimer reads the
                    // server's values.
                    if(response.getId() != null && response.getActivityBookVo() != null) {
                        //清除之前计时留下的缓存数据
                        PreferenceUtil.clearCache();
                        PreferenceUtil.remove(PreferenceKeys.FINISHED_TIMER_ID);
                        PreferenceUtil.remove(PreferenceKeys.TIMER_START_TIME);
                        PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.READING_TIMER_ID, response.getId());

                        PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.TIMER_START_TIME, response.getStartTime());
                        timerState = 1;
                    }else{
                        timerState = 0;
                    }
                    restoreTimer();// 恢复计时器状态

                }
            }

            @Override
            public void onFailed(Exception exception, String erorMsg) {

            }
        });
    }

    /**
     * Requires bookVo; the timer id defaults to 0 if none was stored.
     */
    private void endTimer(){

        if(bookVo != null) {
            loadingDialog.show();
            Long id = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.READING_TIMER_ID, 0l);

            EndReadingTimerReq req = new EndReadingTimerReq();
            req.id = id;
            req.activityBookId = bookVo.getId();

            //结束计时接口
            CommonAppModel.endReadingTimer(req, new HttpResultListener<EndReadingTimerResponseVo>() {
                @Override
                public void onSuccess(EndReadingTimerResponseVo response) {
                    // Both callbacks skip the UI when the activity is finishing or onDestroy has
                    // nulled the dialog. A non-success response leaves timerState at 1, so a later
                    // tap sends the end request again.
                    if(loadingDialog != null && !isFinishing()) {
                        loadingDialog.dismiss();
                        endRequested = false;
                        if (response.isSuccess()) {
                            timerState = 2;
                            if(response.getId() != null){
                                PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.FINISHED_TIMER_ID, response.getId());
                            }
                            Intent intent = new Intent(getApplicationContext(), ReadSignBookActivity.class);
                            Bundle b = new Bundle();
                            // The ended record goes to ReadSignBookActivity as a Serializable
                            // extra under "TIMER_ENDDATA".
                            b.putSerializable("TIMER_ENDDATA", response.getActivityRecordVo());
                            intent.putExtras(b);

                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailed(Exception exception, String erorMsg) {
                    if(loadingDialog != null && !isFinishing()) {
                        loadingDialog.dismiss();
                        endRequested = false;
                    }
                }
            });
        }
    }

    /**
     * Sends the book id and the stored activity record id (0 if absent). On failure timerState
     * stays 0 and nothing is shown.
     */
    private void startTimer(){
        if(bookVo != null) {

            ReadingTimerReq req = new ReadingTimerReq();
            req.id = bookVo.getId();
            Long activityRecordId = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_RECORD_ID, 0l);
            req.activityRecordId = activityRecordId;
            //开始计时接口
            CommonAppModel.readingTimer(req, new HttpResultListener<ReadingTimerResponseVo>() {
                @Override
                public void onSuccess(ReadingTimerResponseVo response) {
                    if(response.isSuccess()){
                        Long id = response.getId();
                        PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.READING_TIMER_ID, id);
                        // A new timer starts with empty saved excerpts and mark points.
                        PreferenceUtil.remove(PreferenceKeys.BOOK_EXCERPTS); //清空保存所有书摘
                        PreferenceUtil.remove(PreferenceKeys.MARK_POINTS); //清空保存所有打点数据

                        Long startTime = response.getStartTime();
                        // The server's start value is handled like the restored one, as seconds
                        // elapsed converted to milliseconds for startTiming.
                        startTiming(startTime*1000);
                    }
                }

                @Override
                public void onFailed(Exception exception, String erorMsg) {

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
        if (id == R.id.timerBtnId) {
            // startTimer runs whenever the dialog is dismissed, however it was closed, and the
            // dialog is released afterwards.
            if (timerState == 0) {
                // 开始计时的时候，弹出选择时间
                final TimerDialog timerDialog = new TimerDialog(this);
                timerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        startTimer();
                        timerDialog.release();
                    }
                });
                timerDialog.show();

            } else if (timerState == 1) {

                // The alarm is cancelled and the chronometer stopped right away, before the end
                // request returns.
                AlarmScheduler.cancel();

                timerChronometer.stop();
                timerButton.setImageResource(R.drawable.read_time_icon_recording_start);

                if (!endRequested) {
                    endRequested = true;
                    endTimer();

                }

            }
        } else if (id == R.id.bookParentViewId) {
            if (bookVo != null) {
                // Books with a student book id open the custom details page with the activity
                // channel; others open the standard details page by book id.
                if (bookVo.getStudentBookId() != null) {
                    Intent intent = new Intent(getApplicationContext(), BookCustomDetailsActivity2.class);
                    intent.putExtra("book_id", bookVo.getStudentBookId());
                    intent.putExtra("book_Channel", AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo());
                    intent.putExtra("is_ShowShare", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), BookDetailsActivity.class);
                    intent.putExtra("bookId", bookVo.getBookId());
                    startActivity(intent);
                }
            }
        }else if(id == R.id.customTxtId) {
            Intent intent = new Intent(getApplicationContext(), ReadSignBookActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_timer);
        timerLimitMinutes = PreferenceUtil.getInt(FFApplication.instance, PreferenceKeys.TIMER_LIMIT, 30);
        gson = new Gson();
        initViews();


        // A stored true value forces state 0 here, but a successful fetchTimerStatus sets
        // timerState again.
        Boolean needReset = PreferenceUtil.getBoolean(FFApplication.instance, PreferenceKeys.MARK_POINTS,false);
        if(needReset){
            timerState = 0;
        }

        // Subscribing before the status request means a FinishEvent can close the screen while the
        // request is pending.
        subscribeEvents();
        fetchTimerStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        timerChronometer.stop();
        // Nulling the dialog makes the endTimer callbacks skip their UI work if they arrive after
        // destruction.
        loadingDialog = null;
        unsubscribeEvents();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the book on every return to the screen, which is how a book picked through the
        // switch-book button appears here.
        loadBookInfo();
    }
}
