/*
 * Screen where a reader records a reading sign-in for an activity book: a page reached plus a
 * start and end time, shown next to the record's totals. onCreate reads the record and SKIP_TYPE
 * from the intent extras and the current book from stored JSON. If SKIP_TYPE is 1 it asks the
 * server to end the stored reading timer and uses the returned record. Otherwise it shows the
 * passed record with its times locked, or, with no record, fills in editable default times and
 * fetches a record by manual clocking. The fields activityRecord, currentBook, signPageNo and
 * isNewRecord are shared by all these paths. submitSign sends the chosen page and times, then
 * hands over to ReadNoteActivity and closes this screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.broadcast.TimerBroadcastHelper;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityRecordVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.EndReadingTimerResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ManualClockingResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingBookListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SignActivityResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.EndReadingTimerReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ManualClockingReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SignActivityReqVo;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.event.FinishEvent;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.DateUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.PageSelectDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.TimePickerDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ReadSignBookActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;

    private ScrollView scrollView;
    private LinearLayout loadExceptionView;

    private TextView readTotalTimeTxt;
    private TextView readDifTimeTxt;

    private TextView totalWordCountTxt;
    private TextView difWordsNoTxt;

    private TextView switchBookTxt;

    private ImageView bookCoverView;
    private TextView bookNameTxt;

    private TextView curReadPageTxt;
    private TextView endInfoTips;

    private TextView startTimeTxt;
    private TextView endTimeTxt;

    private Button okBtn;

    /**
     * Record whose totals and book fill the screen. It comes from the intent extra, the end-timer
     * response or the manual-clocking response. While it is null, refreshViews draws nothing and
     * submitSign refuses to submit.
     */
    private ActivityRecordVo activityRecord;
    private Gson gson;

    /**
     * Read from the SKIP_TYPE extra, where getInt gives 0 when the extra is absent. Only the value
     * 1 makes onCreate and the retry view call requestEndReadingTimer.
     */
    private int skipType = 0;

    /**
     * Parsed from the READING_BOOK preference JSON and left null when that string is empty. When
     * it is null, requestManualClocking and requestEndReadingTimer send nothing and submitSign
     * shows the add-book toast.
     */
    private ActivityBookVo currentBook;
    /**
     * Stored timer id, defaulting to 0L. It is sent as the id of the end-reading-timer request.
     */
    private long readingTimerId;
    /**
     * Page to submit. refreshViews resets it to the book's current page and the page dialog raises
     * it. submitSign rejects a value equal to the already signed page, so the user must pick a new
     * one.
     */
    private int signPageNo = 0;

    private Dialog loadingDialog;
    private Dialog signingDialog;

    /**
     * True only when initTimeState found no record. In that case the time fields stay clickable,
     * submitSign insists on both times, and no sign record id is sent.
     */
    private boolean isNewRecord = false;

    private TextView curReadTipsTxt;
    private TextView noBookTipsTxt;

    private View curBookParentView;
    private View lineView;

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        // Each clickable view's id decides the action. The time fields only have this listener
        // while a new record is being entered.
        int viewId = v.getId();
        if (viewId == R.id.startTimeTxtId) {
            //选择开始时间
            showEditDialog(startTimeTxt);
        } else if (viewId == R.id.endTimeTxtId) {
            //选择结束时间
            showEditDialog(endTimeTxt);
        } else if (viewId == R.id.okBtnId) {
            //确定
            submitSign();
        } else if (viewId == R.id.loadExceptionViewId) {
            //异常情况点击
            scrollView.setVisibility(View.VISIBLE);
            // The retry view hides itself and shows the content again. Only the timer-end entry
            // (skipType 1) repeats the server call; other entries just hide the view.
            loadExceptionView.setVisibility(View.GONE);
            if (skipType == 1) {
                requestEndReadingTimer();
            }
        } else if (viewId == R.id.switchBookTxtId) {

            switchBook();
        } else if (viewId == R.id.curReadPageTxtId) {
            if (activityRecord != null && activityRecord.getActivityBookVo() != null) {

                ActivityBookVo bookInfo = activityRecord.getActivityBookVo();

                // Missing page counts count as 0. For example, pageNo 200 and current page 35 open
                // a dialog ranging 0..200, starting at signPageNo.
                int maxPage = bookInfo.getPageNo() != null ? bookInfo.getPageNo() : 0;

                int signedPage = bookInfo.getCurrentPageNo() != null ? bookInfo.getCurrentPageNo() : 0;

                String bookName = bookInfo.getName();

                PageSelectDialog pageSelectDialog = new PageSelectDialog(this, signPageNo, 0, maxPage, bookName);

                pageSelectDialog.setOnPageSelectedListener(new PageSelectDialog.OnPageSelectedListener() {
                    @Override
                    public void onPageSelected(int selectedPage) {

                        // Pages at or below the signed page are refused and signPageNo keeps its
                        // old value. With 35 signed, picking 20 only shows the toast, while
                        // picking 36 is accepted.
                        if (selectedPage <= signedPage && selectedPage >= 0) {
                            ToastUtil.show("该页已经签到过");

                            endInfoTips.setVisibility(View.GONE);

                        } else {

                            signPageNo = selectedPage;
                            curReadPageTxt.setText("第" + signPageNo + "页");

                            // Picking exactly the last page, 200 in the example above, shows the
                            // end-of-book tip; any other accepted page hides it.
                            if (selectedPage == maxPage) {
                                endInfoTips.setVisibility(View.VISIBLE);
                            } else {
                                endInfoTips.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                pageSelectDialog.show();

            }
        }
    }


    private void showEditDialog(TextView timeTxt) {

        // The picker opens at the time currently shown and writes the chosen time back into the
        // same field.
        TimePickerDialog dialog = new TimePickerDialog(ReadSignBookActivity.this, timeTxt.getText().toString().trim());
        dialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                timeTxt.setText(time);
            }
        });

        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 19 and above the status bar is made translucent before the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_timer_sign);

        gson = new Gson();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The instanceof check means an extra of any other type leaves activityRecord null.
            Object object = bundle.get("TIMER_ENDDATA");
            if (object != null && object instanceof ActivityRecordVo) {
                activityRecord = (ActivityRecordVo) object;
            }
            skipType = bundle.getInt("SKIP_TYPE");
        }

        // An empty default stands for "no current book".
        String activityBookJson = PreferenceUtil.getString(FFApplication.context, PreferenceKeys.READING_BOOK, "");
        if (!TextUtils.isEmpty(activityBookJson)) {
            currentBook = gson.fromJson(activityBookJson, ActivityBookVo.class);
        }

        // Views must exist before the event subscription and initTimeState run, because both write
        // to them.
        initViews();

        subscribeEvents();

        // A missing timer id falls back to 0L.
        readingTimerId = PreferenceUtil.getLong(FFApplication.context, PreferenceKeys.TIMER_READING_ID, 0L);

        PreferenceUtil.commit();

        if (skipType == 1) {

            // Subscribers of FinishEvent are told to finish before the end-timer request is sent.
            FinishEvent timerEvent = new FinishEvent();
            timerEvent.setFinish(true);
            RxBus.getInstance().post(timerEvent);

            //通知服务器
            requestEndReadingTimer();
        } else {
            // Entries other than the timer end go straight to showing or fetching a record.
            initTimeState();
        }
    }


    /**
     * A RefreshEvent2 with refresh true reloads the current book from preferences. It puts the
     * book into the record only if a record exists, then redraws, which also resets signPageNo to
     * that book's current page. Errors from the stream are ignored.
     */
    private void subscribeEvents() {


        Disposable refreshDisposable = RxBus.getInstance().subscribe(RefreshEvent2.class, new Consumer<RefreshEvent2>() {
            @Override
            public void accept(RefreshEvent2 refreshEvent) throws Exception {

                if (refreshEvent.isRefresh()) {

                    String activityBookJson = PreferenceUtil.getString(FFApplication.context, PreferenceKeys.READING_BOOK, "");
                    if (!TextUtils.isEmpty(activityBookJson)) {
                        currentBook = gson.fromJson(activityBookJson, ActivityBookVo.class);
                    }

                    if (activityRecord != null && currentBook != null) {
                        activityRecord.setActivityBookVo(currentBook);
                        endInfoTips.setVisibility(View.GONE);
                        refreshViews();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        // The subscription is keyed to this activity, so unsubscribe(this) in onDestroy can remove
        // it.
        RxBus.getInstance().addSubscription(this, refreshDisposable);
    }


    private void unsubscribeEvents() {

        RxBus.getInstance().unsubscribe(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        unsubscribeEvents();
    }


    private void initViews() {

        // Any timer dialog still held by TimerBroadcastHelper is dismissed when this screen opens.
        if (TimerBroadcastHelper.getInstance().dialog != null) {
            TimerBroadcastHelper.getInstance().dialog.dismiss();
        }
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(
                R.id.title_bar_layout));

        titleBar = new TitleBar2(ReadSignBookActivity.this);
        titleBar.setTitle("电子书签");

        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(getResources().getColor(R.color.white));

        scrollView = (ScrollView) findViewById(R.id.scrollViewId);
        loadExceptionView = (LinearLayout) findViewById(R.id.loadExceptionViewId);
        loadExceptionView.setOnClickListener(this);

        readTotalTimeTxt = (TextView) findViewById(R.id.readTotalTimeTxtId);
        readDifTimeTxt = (TextView) findViewById(R.id.readDifTimeTxtId);

        totalWordCountTxt = (TextView) findViewById(R.id.totalWordCountTxtId);
        difWordsNoTxt = (TextView) findViewById(R.id.difWordsNoTxtId);

        switchBookTxt = (TextView) findViewById(R.id.switchBookTxtId);
        switchBookTxt.setOnClickListener(this);

        bookCoverView = (ImageView) findViewById(R.id.bookCoverViewId);
        bookNameTxt = (TextView) findViewById(R.id.bookNameTxtId);

        curReadPageTxt = (TextView) findViewById(R.id.curReadPageTxtId);
        curReadPageTxt.setOnClickListener(this);

        endInfoTips = (TextView) findViewById(R.id.endInfoTipsId);

        // Back can cancel the signing dialog. The request keeps running, and its callback still
        // dismisses the dialog.
        signingDialog = LoadingDialogUtil.createLoadingDialog(ReadSignBookActivity.this, "正在签到中……");
        signingDialog.setCancelable(true);


        startTimeTxt = (TextView) findViewById(R.id.startTimeTxtId);
        endTimeTxt = (TextView) findViewById(R.id.endTimeTxtId);

        okBtn = (Button) findViewById(R.id.okBtnId);
        okBtn.setOnClickListener(this);

        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载中...");

        curReadTipsTxt = (TextView) findViewById(R.id.curReadTipsTxtId);
        noBookTipsTxt = (TextView) findViewById(R.id.noBookTipsTxtId);

        curBookParentView = findViewById(R.id.curBookParentViewId);
        lineView = findViewById(R.id.lineViewId);
    }

    /**
     * With a record, its stored times are shown read-only. Without one, editable default times are
     * set and a record is requested from the server.
     */
    private void initTimeState() {

        if (activityRecord != null) {
            isNewRecord = false;
            refreshViews();
        } else {

            isNewRecord = true;

            // no record yet: default reading span is the last 30 minutes
            long now = System.currentTimeMillis();
            String endTime = DateUtil.format(now, DateUtil.TIME_FORMAT);
            // 1800 * 1000 ms is 30 minutes, so at 14:30 the fields would read 14:00 and 14:30 in
            // TIME_FORMAT.
            String startTime = DateUtil.format(now - 1800 * 1000, DateUtil.TIME_FORMAT);
            startTimeTxt.setText(startTime);
            endTimeTxt.setText(endTime);

            // The time fields become pickable only here; refreshViews clears these listeners when
            // the record is not new.
            startTimeTxt.setOnClickListener(this);
            endTimeTxt.setOnClickListener(this);

            // isNewRecord stays true even after this request returns a record, so the times remain
            // editable and are sent as typed.
            requestManualClocking();
        }
    }

    /**
     * Redraws everything from activityRecord and does nothing while it is null. Totals and
     * remaining amounts are always shown; the times only for existing records.
     */
    private void refreshViews() {

        if (activityRecord != null) {

            //考虑读书实体为空的情况

            readTotalTimeTxt.setText(activityRecord.getTotalDuration() + "");
            // The remaining minutes and words are shown as given by the server, for example
            // "离目标还差15分".
            readDifTimeTxt.setText("离目标还差" + activityRecord.getDifferTime() + "分");

            totalWordCountTxt.setText(activityRecord.getTotalWordCount() + "");
            difWordsNoTxt.setText("离目标还差" + activityRecord.getDifferWordsNo() + "字");

            if (!isNewRecord) {

                startTimeTxt.setOnClickListener(null);
                endTimeTxt.setOnClickListener(null);


                // An existing record's own start and end times replace whatever the fields held.
                String startTime = DateUtil.format(activityRecord.getStartTime(), DateUtil.TIME_FORMAT);
                String endTime = DateUtil.format(activityRecord.getEndTime(), DateUtil.TIME_FORMAT);
                startTimeTxt.setText(startTime);
                endTimeTxt.setText(endTime);
            }


            ActivityBookVo book = activityRecord.getActivityBookVo();

            // A record with a book shows the book block and a "换书" (switch book) action. A record
            // without a book hides the block and offers "添加图书" (add book) instead.
            if (book != null) {

                curBookParentView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);

                curReadTipsTxt.setVisibility(View.VISIBLE);
                noBookTipsTxt.setVisibility(View.GONE);

                switchBookTxt.setText("换书");
                ImageLoader2.loadImage(bookCoverView, book.getCoverUrl());
                bookNameTxt.setText(book.getName() + "");

                // Any page picked earlier is discarded, so the user has to choose again after each
                // redraw.
                signPageNo = book.getCurrentPageNo() != null ? book.getCurrentPageNo() : 0;
                curReadPageTxt.setText("第" + signPageNo + "页");

            } else {

                switchBookTxt.setText("添加图书");

                curBookParentView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);

                curReadTipsTxt.setVisibility(View.INVISIBLE);
                noBookTipsTxt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the server for a record using the stored ACTIVITY_ID and the current book's id. Only a
     * successful response replaces activityRecord and redraws.
     */
    private void requestManualClocking() {

        if (currentBook == null) {
            return;
        }

        ManualClockingReq manualClockingReq = new ManualClockingReq();
        manualClockingReq.id = PreferenceUtil.getLong(FFApplication.context,
                PreferenceKeys.ACTIVITY_ID, 0L);
        manualClockingReq.activityBookId = currentBook.getId();

        CommonAppModel.manualClocking(manualClockingReq, new HttpResultListener<ManualClockingResponseVo>() {
            @Override
            public void onSuccess(ManualClockingResponseVo response) {

                // Unsuccessful responses and failures leave the screen as it was.
                if (response.isSuccess()) {

                    activityRecord = response.getActivityRecordVo();
                    refreshViews();
                }
            }

            @Override
            public void onFailed(Exception e, String errorMsg) {

            }
        });
    }


    private void submitSign() {


        // Submitting needs a current book, a record and a book on that record; otherwise the user
        // is told to add a book.
        if (currentBook == null || activityRecord == null || activityRecord.getActivityBookVo() == null) {

            ToastUtil.show("请点击添加图书，选择一本在读图书!");

        } else {

            String startTime = startTimeTxt.getText().toString().trim();
            String endTime = endTimeTxt.getText().toString().trim();


            // Only new records need the time check, because an existing record's fields were
            // filled from its stored times.
            if (isNewRecord && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
                ToastUtil.show("请填写阅读时间");
                return;
            }


            // The page already signed on the record's book, with null counted as 0, is the
            // baseline the new page must differ from.
            int signedPageNo = activityRecord.getActivityBookVo().getCurrentPageNo() != null
                    ? activityRecord.getActivityBookVo().getCurrentPageNo() : 0;

            if (signPageNo == signedPageNo) {
                ToastUtil.show("请填选择你读的页数");
            } else {
                signingDialog.show();

                //提交签到

                SignActivityReqVo actReq = new SignActivityReqVo();

                // For an existing record, the sign record id stored by requestEndReadingTimer is
                // sent. For a new record, the id keeps its default.
                if (!isNewRecord) {
                    actReq.id = PreferenceUtil.getLong(FFApplication.context,
                            PreferenceKeys.SIGN_RECORD_ID, 0L);
                }

                // Both ids come from the record and its book rather than from currentBook.
                actReq.activityRecordId = activityRecord.getId();
                actReq.activityBookId = activityRecord.getActivityBookVo().getId();

                actReq.signNo = signPageNo;
                actReq.signStartTime = startTime;
                actReq.signEndTime = endTime;

                CommonAppModel.signActivity(actReq,
                        new HttpResultListener<SignActivityResponseVo>() {

                            @Override
                            public void onSuccess(SignActivityResponseVo response) {
                                // The dialog is closed on every outcome. An unsuccessful response
                                // closes it without any message, and only onFailed shows a toast.
                                signingDialog.dismiss();
                                if (response.isSuccess()) {

                                    // The ids and target status from the response are passed on to
                                    // the note screen. This screen finishes so Back does not
                                    // return to it.
                                    Intent noteIntent = new Intent(getApplicationContext(), ReadNoteActivity.class);
                                    noteIntent.putExtra("activityBook_Id", response.getSignBookVo().getActivityBookId());
                                    noteIntent.putExtra("signRecord_Id", response.getSignBookVo().getSignRecordId());
                                    noteIntent.putExtra("targetStatus", response.getTargetStatus().intValue());

                                    startActivity(noteIntent);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(Exception e, String errorMsg) {
                                signingDialog.dismiss();
                                ToastUtil.show("签到失败！");
                            }
                        });

            }
        }
    }


    /**
     * Only runs with a current book. It sends the stored timer id and the book id, with the
     * loading dialog shown meanwhile.
     */
    private void requestEndReadingTimer() {


        if (currentBook != null) {

            loadingDialog.show();
            EndReadingTimerReq req = new EndReadingTimerReq();

            req.id = readingTimerId;
            req.activityBookId = currentBook.getId();

            CommonAppModel.endReadingTimer(req, new HttpResultListener<EndReadingTimerResponseVo>() {
                @Override
                public void onSuccess(EndReadingTimerResponseVo response) {

                    loadingDialog.dismiss();
                    if (response.isSuccess()) {

                        // The returned id is saved as SIGN_RECORD_ID, which submitSign sends later
                        // for a non-new record.
                        if (response.getId() != null) {
                            PreferenceUtil.putLong(FFApplication.context, PreferenceKeys.SIGN_RECORD_ID, response.getId().longValue());
                        }

                        activityRecord = response.getActivityRecordVo();

                        // A returned record brings the content back and goes through
                        // initTimeState. Since the record is non-null there, isNewRecord becomes
                        // false and the times are shown locked.
                        if (activityRecord != null) {
                            scrollView.setVisibility(View.VISIBLE);
                            loadExceptionView.setVisibility(View.GONE);

                            initTimeState();
                        } else {
                            // A success without a record opens a one-button dialog that cannot be
                            // dismissed by touching outside or pressing Back. Its button closes
                            // the dialog and finishes the screen.
                            final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(ReadSignBookActivity.this);
                            dialog.content("该阅读记录已签到！")
                                    .contentTextSize(18.0F);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.btnNum(1)
                                    .btnText(new String[]{"知道了"})
                                    .setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();

                                            finish();
                                        }
                                    }});

                            dialog.show();
                        }
                    }
                }

                @Override
                public void onFailed(Exception e, String errorMsg) {

                    loadingDialog.dismiss();
                    // A failed request swaps the content for the exception view; tapping that view
                    // retries through onClick.
                    scrollView.setVisibility(View.GONE);
                    loadExceptionView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Fetches the reading list for the stored ACTIVITY_ID. A non-empty list opens
     * ReadCurTaskActivity and an empty one opens ReadAddBookActivity, each with the marker value
     * 3. This screen stays open underneath, and a later RefreshEvent2 is how it picks up a changed
     * book.
     */
    private void switchBook() {


        CommonAppModel.readingBookList(PreferenceUtil.getLong(FFApplication.context, PreferenceKeys.ACTIVITY_ID, 0L),
                new HttpResultListener<ReadingBookListResponseVo>() {
                    @Override
                    public void onSuccess(ReadingBookListResponseVo response) {
                        // Unsuccessful responses and failures open nothing.
                        if (response.isSuccess()) {

                            List<ActivityBookVo> bookVos = response.getActivityBookVoArr();

                            if (bookVos != null && bookVos.size() > 0) {
                                Intent curTaskIntent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                                curTaskIntent.putExtra("FROM_TIMER_SWITCH", 3);

                                startActivity(curTaskIntent);
                            } else {

                                Intent addBookIntent = new Intent(getApplicationContext(), ReadAddBookActivity.class);
                                addBookIntent.putExtra("CURTASK_TO_ADD", 3);

                                startActivity(addBookIntent);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Exception e, String errorMsg) {

                    }
                });
    }
}
