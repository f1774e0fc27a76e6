/*
 * Shows a month-paged calendar of the user's daily reading records and, for the selected day, the
 * minutes read and the word count. Selecting a date updates the month label and posts a delayed
 * message to show that day's figures. On the first selection, or a left or right swipe, it also
 * posts a delayed month load if that month is not cached. A month load requests the span from the
 * first day of the previous month to the last day of the next month, files the returned records
 * into the static monthRecords cache by month and day, redraws the visible calendar page and then
 * shows the selected day again. All deferred work runs through messageHandler, which onDestroy
 * empties and nulls.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.DailyRecordListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.DailyRecordVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.DailyRecordListReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.DateUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CalendarPagerAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CalendarView;
import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CalendarViewFactory;
import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CalendarViewPager;
import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CalendarViewPagerLisenter;
import com.dorreza.primarylibrary.commentlibrary.widget.calendar.CustomDate;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements CalendarView.CalendarListener so the calendar views it creates report selections back
 * to onDateSelected.
 */
public class ReadHistoryActivity extends BaseFragmentActivity implements View.OnClickListener, CalendarView.CalendarListener{

    private TitleBar2 titleBar;
    private ImageView lastMonthBtn;
    private ImageView nextMonthBtn;
    private TextView curDateText;
    private TextView readTimeText;
    private TextView readNumText;
    private TextView noDataText;
    private CalendarViewPager monthViewPager;
    private CalendarPagerAdapter<CalendarView> monthAdapter;
    /**
     * Builds the calendar views that initViews hands to the month pager adapter.
     */
    private CalendarViewFactory calendarViewFactory=new CalendarViewFactory();

    /**
     * The two message codes differ so pending day-info messages and pending month loads can be
     * cancelled independently with removeMessages.
     */
    private final static int GET_MSG_SHOW_SELECTED_DAY_INFO=2001;
    private final static int GET_MSG_LOAD_MONTH=2002;
    /**
     * Stays true until the first date selection. That first selection only schedules a month load;
     * its day figures appear when the load's success callback posts the day-info message.
     */
    private boolean isFirstLoad=true;

    /**
     * Cache keyed by "year-month" built from the CustomDate year and month fields, each value
     * holding that month's records keyed by day string. It is static, so it outlives a single
     * activity instance, which is why onCreate and onDestroy both clear it.
     */
    public static Map<String, MonthReadRecords> monthRecords=new HashMap<String, MonthReadRecords>();

    /**
     * Last date passed to onDateSelected. The load success callback reads it to reshow that day,
     * and it is always set before the 400 ms delayed load can run.
     */
    private CustomDate curDate;

    /**
     * Created with the no-argument constructor during activity construction, so it uses that
     * thread's looper and handleMessage may update views directly.
     */
    private Handler messageHandler=new Handler(){

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case GET_MSG_SHOW_SELECTED_DAY_INFO:
                    // The object is the day string produced by CustomDate.toString() in
                    // onDateSelected or loadRecords.
                    String strTime=(String)msg.obj;
                    showDayInfo(strTime);
                    break;
                case GET_MSG_LOAD_MONTH:
                    CustomDate clickedTime=(CustomDate)msg.obj;

                    // Example: a clicked month 3 gives start month 2 day 1, endMonth month 4 day
                    // 1, and endTime month 4 day 30 from getMonthDays, so three whole months are
                    // requested. A clicked month 12 rolls endMonth into month 1 of the next year.
                    CustomDate startTime= prevMonthOf(clickedTime);
                    CustomDate endMonth = nextMonthOf(clickedTime);
                    CustomDate endTime =CustomDate.modifiDayForObject(endMonth
                            ,DateUtil.getMonthDays(endMonth.year, endMonth.month));
                    loadRecords(startTime,endTime);

                    break;
            }
        }
    };

    /**
     * 加载某时段的阅读数据
     */
    private void loadRecords(final CustomDate startTime, final CustomDate endTime){
        DailyRecordListReq req = new DailyRecordListReq();
        // The user id comes from preferences, with 0 sent when none is stored.
        req.id = PreferenceUtil.getLong(FFApplication.appContext, PreferenceKeys.USER_ID,0L);
        req.startTime = startTime.getTimeTemp();
        req.endTime = endTime.getTimeTemp();
        CommonAppModel.dailyRecordList(req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo r) {
                final DailyRecordListResponseVo response = (DailyRecordListResponseVo) r;
                if(response.isSuccess()){
                    // Evicts the months just outside the loaded window. For a request spanning
                    // months 2 to 4, oldStartTime is month 1 and oldEndTime is month 5, so keys
                    // "Y-1" and "Y-5" are removed unless either equals the current month.
                    CustomDate nowTime = new CustomDate();
                    CustomDate oldStartTime = prevMonthOf(startTime);
                    CustomDate oldEndTime = nextMonthOf(endTime);
                    String nowTimeStr = nowTime.year+"-"+nowTime.month;
                    String oldStartTimeStr = oldStartTime.year+"-"+oldStartTime.month;
                    String oldEndTimeStr = oldEndTime.year+"-"+oldEndTime.month;
                    if(!nowTimeStr.equals(oldStartTimeStr)){
                        monthRecords.remove(oldStartTimeStr);
                    }
                    if(!nowTimeStr.equals(oldEndTimeStr)){
                        monthRecords.remove(oldEndTimeStr);
                    }
                    // Each record is filed under the month key made by cutting its formatted day
                    // at the last '-', and a month map is created on first use.
                    if(response.getDailyRecordVoArr()!=null){
                        for (int i=0;i<response.getDailyRecordVoArr().size();i++){
                            DailyRecordVo vo = response.getDailyRecordVoArr().get(i);
                            if(vo != null){
                                String dayStr = DateUtil.formatDay(vo.getRecordDate());
                                String monthStr = dayStr.substring(0,dayStr.lastIndexOf("-"));
                                MonthReadRecords monthRecord = monthRecords.get(monthStr);
                                if (monthRecord == null) {
                                    monthRecord = new MonthReadRecords();
                                    monthRecords.put(monthStr, monthRecord);
                                }
                                DailyRecordVo per = monthRecord.getRecordMap().get(dayStr);
                                // Only the first record seen for a day is kept. Later ones, from
                                // this response or a later load, are ignored until that month is
                                // evicted.
                                if(per == null){
                                    monthRecord.getRecordMap().put(dayStr, vo);
                                }
                            }
                        }
                    }

                    // Redraws the page on screen so its cells reflect the updated cache.
                    CalendarView view = monthAdapter.getViewAt(monthViewPager.getCurrentItem());
                    view.refresh();
                    // Then shows the selected day's figures after 300 ms, using the same toString
                    // form that showDayInfo splits into month and day keys.
                    Message msg=new Message();
                    msg.what=GET_MSG_SHOW_SELECTED_DAY_INFO;
                    msg.obj=curDate.toString();
                    // the handler is released in onDestroy
                    if (messageHandler != null) {
                        messageHandler.sendMessageDelayed(msg, 300);
                    }

                }
            }

            // Failures are ignored: the cache stays without that month, so a later swipe to it
            // tries the load again.
            @Override
            public void onFailed(Exception e, String s) {}

        });
    }

    /**
     * 读取这天的阅读情况
     */
    private void showDayInfo(String time){

        boolean hasReadRecord=false;
        // A null or empty time, a month not in the cache, or a day with no record all fall through
        // to the no-data state below.
        if (!TextUtils.isEmpty(time)) {
            // The month key is cut at the last '-', the same way loadRecords derives it, so the
            // two lookups agree.
            String monthStr=time.substring(0,time.lastIndexOf("-"));
            MonthReadRecords monthRecord= monthRecords.get(monthStr);
            if(null!=monthRecord){
                DailyRecordVo dayVo= monthRecord.getRecordMap().get(time);
                if (null!=dayVo) {
                    hasReadRecord=true;
                    readTimeText.setVisibility(View.VISIBLE);
                    readNumText.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    // Shows the day's duration in minutes and its word count.
                    readTimeText.setText("读了"+dayVo.getThisDuration()+"分钟的图书");
                    readNumText.setText("共"+dayVo.getThisWords()+"字");
                }
            }
        }

        if (!hasReadRecord) {
            readTimeText.setVisibility(View.GONE);
            readNumText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 19 and above the status bar is made translucent before super.onCreate and before
        // the layout is set.
        if(Build.VERSION.SDK_INT>= 19){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        // Drops records cached by an earlier instance, since the map is static.
        monthRecords.clear();
        setContentView(R.layout.activity_read_train_history);
        initViews();


    }

    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(),findViewById(R.id.title_bar_layout));

        titleBar=new TitleBar2(this);

        titleBar.setTitle("阅历");
        titleBar.backButton.setImageResource(R.drawable.read_record_btn_close);
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(getResources().getColor(R.color.white));

        curDateText= (TextView) this.findViewById(R.id.curClickDateTxtId);
        curDateText.setText("");
        lastMonthBtn= (ImageView) this.findViewById(R.id.lastMonthBtnId);
        lastMonthBtn.setOnClickListener(this);

        nextMonthBtn= (ImageView) this.findViewById(R.id.nextMonthBtnId);
        nextMonthBtn.setOnClickListener(this);

        monthViewPager= (CalendarViewPager) this.findViewById(R.id.monthViewPagerId);

        // The views are built with this activity as their listener, so selections on any page
        // reach onDateSelected.
        CalendarView[] mShowViews=calendarViewFactory.createViews(ReadHistoryActivity.this,3,0,this);

        monthAdapter= new CalendarPagerAdapter<CalendarView>(mShowViews);
        monthViewPager.setAdapter(monthAdapter);
        monthViewPager.setCurrentItem(498);

        // Page changes are routed through a listener wrapping the adapter, which supplies the
        // slide direction seen in onDateSelected.
        monthViewPager.setOnPageChangeListener(new CalendarViewPagerLisenter(monthAdapter));
        readTimeText=(TextView) this.findViewById(R.id.readTimeTxtId);
        readNumText=(TextView) this.findViewById(R.id.readNumTxtId);
        noDataText=(TextView) this.findViewById(R.id.noDataTxtId);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-read on every start, so returning from the alarm settings screen shows the new time.
        // The label is empty while the alarm is off, and "10:00" is the fallback when no time is
        // saved.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.read_record_icon_time);
        boolean isOpen = PreferenceUtil.getBoolean(FFApplication.appContext, PreferenceKeys.ALARM_OPEN,false);
        String alarmTime = PreferenceUtil.getString(FFApplication.appContext, PreferenceKeys.ALARM_TIME,"10:00");
        String time = "";
        if(isOpen){
            time = alarmTime;
        }
        titleBar.setRightButton(time, rightDrawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the alarm settings screen with SKIP_TYPE set to 1.
                Intent it = new Intent(getApplicationContext(),ReadAlarmSettingActivity.class);
                it.putExtra("SKIP_TYPE",1);
                startActivity(it);
            }
        });
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
            }


    }

    @Override
    public void onCellWidthMeasured(float width) {

    }

    @Override
    public void onDateSelected(CustomDate clickDate, int popupWindowX, int popupWindowY, int type, CalendarViewPagerLisenter.SildeDirection sildeDirection) {

        String strTime=clickDate.toString();
        // The rest is skipped when the month label's text equals this date's string. curDate is
        // still updated below.
        if (!("" + curDateText.getText()).equals(strTime)) {
            curDateText.setText(clickDate.getYear()+"年"+clickDate.getMonth()+"月");
            if (isFirstLoad) {
                isFirstLoad=false;
                loadMonthIfMissing(clickDate);
            } else {
                // Cancels any pending day-info message so rapid selections show only the last day.
                if (messageHandler.hasMessages(GET_MSG_SHOW_SELECTED_DAY_INFO)) {
                    messageHandler.removeMessages(GET_MSG_SHOW_SELECTED_DAY_INFO);
                }

                Message msg=new Message();
                msg.what=GET_MSG_SHOW_SELECTED_DAY_INFO;
                msg.obj=strTime;
                messageHandler.sendMessageDelayed(msg, 300);
                // Only a swipe to another page checks the cache and may load. A tap within the
                // month relies on the day-info message alone.
                if (sildeDirection== CalendarViewPagerLisenter.SildeDirection.LEFT|| sildeDirection== CalendarViewPagerLisenter.SildeDirection.RIGHT) {
                    loadMonthIfMissing(clickDate);
                }
            }
        }
        // Updated on every call, even when the label check skipped the rest.
        curDate=clickDate;
    }


    /**
     * 判断当前月是否已加载此数据，如果没有则加载一次
     */
    private void loadMonthIfMissing(CustomDate date) {
        // Same "year-month" key form as the cache and loadRecords' eviction strings.
        String monthStr=date.year+"-"+date.month; //2011-5
        if (!monthRecords.containsKey(monthStr)) {
            scheduleMonthLoad(date);
        }
    }

    private void scheduleMonthLoad(CustomDate clickedDate) {
        // Replaces any pending load, so rapid swipes collapse into a single load for the last
        // month once 400 ms pass without another.
        if(messageHandler.hasMessages(GET_MSG_LOAD_MONTH)){
            messageHandler.removeMessages(GET_MSG_LOAD_MONTH);
        }
        Message msg = new Message();
        msg.what = GET_MSG_LOAD_MONTH;
        msg.obj=clickedDate;
        messageHandler.sendMessageDelayed(msg, 400);
    }
    /**
     * Returns a new date on day 1 of the previous month, leaving the input unchanged. Month 1 of
     * year Y gives month 12 of Y-1.
     */
    private CustomDate prevMonthOf(CustomDate time){
        CustomDate lastMonth=new CustomDate();
        if(time.month==1){
            lastMonth.month=12;
            lastMonth.year=time.year-1;
        }
        else{
            lastMonth.year=time.year;
            lastMonth.month=time.month-1;
        }
        lastMonth.day = 1;
        return lastMonth;
    }
    /**
     * Returns a new date on day 1 of the following month. Month 12 of year Y gives month 1 of Y+1.
     */
    private CustomDate nextMonthOf(CustomDate time){
        CustomDate nextMonth=new CustomDate();
        if(time.month==12){
            nextMonth.month=1;
            nextMonth.year=time.year+1;
        }else{
            nextMonth.month=time.month+1;
            nextMonth.year=time.year;
        }
        nextMonth.day = 1;
        return nextMonth;
    }


    @Override
    public void onCalendarUpdated(CustomDate date) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            // Removes every pending message. Nulling the handler makes a late loadRecords callback
            // skip its post.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler=null;
        }

        // Clears the static cache so the next instance starts empty.
        monthRecords.clear();
    }
}
