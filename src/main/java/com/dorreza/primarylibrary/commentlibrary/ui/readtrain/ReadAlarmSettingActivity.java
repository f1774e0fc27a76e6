/*
 * Lets the user configure a reading reminder: the repeat weekdays, a time of day and a daily
 * practice duration. Starting values come from preferences, and an asynchronous server call may
 * then replace the duration. Unless SKIP_TYPE is 1, the page turns the alarm on for all seven days
 * and shows a skip button. The weekday chips are rebuilt from selectedWeekdays each time the
 * switch changes. On confirm, validateAndSave schedules or cancels the local alarm and stores the
 * time and days; then submitAlarm sends the duration to the server only if it differs from the
 * last server value, and in either case can go on to ReadTrainMainActivity before finishing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.alarm.AlarmScheduler;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AlarmTimerLimitResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AlarmSettingReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.DateUtil;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.NumberPickerDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.TimePickerDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * <b> 阅读训练：阅读闹钟设置的页面</b>
 */
public class ReadAlarmSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;
    private LinearLayout weekLayout;
    private Button alarmButton;
    private LinearLayout selectTimeLayout;
    private LinearLayout durationLayout;
    private TextView timeText;
    private TextView durationText;
    private android.widget.CheckBox enableSwitch;

    /**
     * The duration last returned by the server. It stays 0 until fetchTimerLimit succeeds, so
     * before that submitAlarm posts any nonzero duration.
     */
    private int savedDailyTime;
    /**
     * Defaults to "10:00" when no reminder time has been stored.
     */
    private String reminderTime;
    private int skipType = 0; //为1时不显示跳过，且保存后不跳转阅读营页面；

    /**
     * Parallel arrays starting on Monday: the label at index i is shown on the chip tagged with
     * weekTags[i].
     */
    private String[] weekLabels = {"一", "二", "三", "四", "五", "六", "日"};
    private String[] weekTags = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};
    /**
     * Strings offered by the duration picker; the chosen one is parsed back into dailyTime.
     */
    private String[] durationOptions = {"20", "30", "40", "50", "60"};
    private int dailyTime = 30; // 默认30min练习；
    private boolean alarmEnabled = false; //是否开周闹钟；默认false
    private String repeatDays = null; //重复天数，逗号分隔；
    /**
     * Maps a key from weekdayKey (Sunday is key0) to its day tag. Keying by index lets
     * validateAndSave emit the days in a fixed Sunday-to-Saturday order, whatever order they were
     * clicked in.
     */
    private Map<String, String> selectedWeekdays = new HashMap<>();

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alarmBtnId) {
            // The enabled flag is stored only when validation passes; a failed check leaves the
            // stored value untouched.
            if (validateAndSave()) {
                PreferenceUtil.putBoolean(FFApplication.instance, PreferenceKeys.ALARM_ENABLED,
                        alarmEnabled);
                submitAlarm();
            }
        } else if (id == R.id.selectTimeBtnId) {
            // The picker opens at the time currently shown.
            final TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    timeText.getText().toString().trim());
            timePickerDialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(String time) {
                    timeText.setText(time);
                }
            });
            timePickerDialog.show();
        } else if (id == R.id.durationBtnId) {
            NumberPickerDialog pickerDialog = new NumberPickerDialog(this,
                    durationOptions, durationText.getText().toString().trim(), "分钟");
            pickerDialog.setOnNumberSelectedListener(new NumberPickerDialog.OnNumberSelectedListener() {
                @Override
                public void onNumberSelected(String number) {
                    // Updates both the field and the label, because submitAlarm compares the field
                    // with savedDailyTime.
                    dailyTime = Integer.valueOf(number);
                    durationText.setText("" + number);
                }
            });
            pickerDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_alarm_setting);

        // Defaults to 0, which shows the skip button and navigates to ReadTrainMainActivity after
        // saving.
        skipType = getIntent().getIntExtra("SKIP_TYPE", 0);
        // Stored values supply the defaults; initViews may then overwrite alarmEnabled and
        // repeatDays.
        dailyTime = PreferenceUtil.getInt(FFApplication.instance,
                PreferenceKeys.DAILY_TIME, 30);
        alarmEnabled = PreferenceUtil.getBoolean(FFApplication.instance,
                PreferenceKeys.ALARM_ENABLED, false);
        repeatDays = PreferenceUtil.getString(FFApplication.instance,
                PreferenceKeys.REPEAT_DAYS, null);
        reminderTime = PreferenceUtil.getString(FFApplication.instance,
                PreferenceKeys.REMINDER_TIME, "10:00");
        // initViews must run first, because refreshWeekViews uses its views and the
        // selectedWeekdays map that it fills.
        initViews();
        refreshWeekViews();

        // Runs asynchronously, so the shown duration can change after the page is already visible.
        fetchTimerLimit();
    }

    /**
     * Maps a day tag to "key" plus an index: Sunday is 0, Monday is 1 and so on up to Saturday at
     * 6, so "FR" gives "key5". An unknown tag keeps index 0 and collides with Sunday.
     */
    private String weekdayKey(String dayTag) {
        int index = 0;
        switch (dayTag) {
            case "MO":
                index = 1;
                break;
            case "TU":
                index = 2;
                break;
            case "WE":
                index = 3;
                break;
            case "TH":
                index = 4;
                break;
            case "FR":
                index = 5;
                break;
            case "SA":
                index = 6;
                break;
            case "SU":
                index = 0;
                break;
        }
        return "key" + index;
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setTitle("阅读闹钟");
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        // Outside skip type 1, the stored enabled flag and days are replaced by all seven days
        // switched on.
        if (skipType != 1) {
            titleBar.setRightButton("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ReadTrainMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            alarmEnabled = true;
            repeatDays = "MO,TU,WE,TH,FR,SA,SU";
        }

        weekLayout = (LinearLayout) findViewById(R.id.weekParentId);
        alarmButton = (Button) findViewById(R.id.alarmBtnId);
        alarmButton.setOnClickListener(this);

        selectTimeLayout = (LinearLayout) findViewById(R.id.selectTimeBtnId);
        selectTimeLayout.setOnClickListener(this);

        durationLayout = (LinearLayout) findViewById(R.id.durationBtnId);
        durationLayout.setOnClickListener(this);

        timeText = (TextView) findViewById(R.id.timeTxtId);
        timeText.setText(reminderTime);
        durationText = (TextView) findViewById(R.id.durationTxtId);
        durationText.setText("" + dailyTime);
        enableSwitch = (android.widget.CheckBox) findViewById(R.id.switchBtnId);
        // This must run after repeatDays may have been overridden and before any chip is drawn.
        restoreSelectedWeekdays();
        // The state is set before the listener is attached, so this initial call does not trigger
        // a refresh.
        enableSwitch.setChecked(alarmEnabled);
        enableSwitch.setOnCheckedChangeListener(new android.widget.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                alarmEnabled = isChecked;
                refreshWeekViews();
            }
        });
    }

    /**
     * desc: 加载存储的闹钟重复日期；
     */
    private void restoreSelectedWeekdays() {
        // For example, "MO,WE" fills the map with key1→MO and key3→WE.
        if (!TextUtils.isEmpty(repeatDays)) {
            String[] days = repeatDays.split(",");
            for (int i = 0; i < days.length; i++) {
                selectedWeekdays.put(weekdayKey(days[i]), days[i]);
            }
        }
    }

    /**
     * desc: 重置闹钟日期View的选中样式；
     */
    private void refreshWeekViews() {
        // The time row can only be picked while the alarm is on.
        if (alarmEnabled) {
            selectTimeLayout.setEnabled(true);
            timeText.setEnabled(true);
            timeText.setTextColor(getResources().getColor(R.color.white));
        } else {
            selectTimeLayout.setEnabled(false);
            timeText.setEnabled(false);
            timeText.setTextColor(getResources().getColor(R.color.gray_5));
        }
        // All chips are rebuilt on each call. Their selection is read from selectedWeekdays, which
        // is left unchanged while the alarm is off, so switching off and on again restores the
        // earlier choice.
        weekLayout.removeAllViews();
        // Chip size is the screen width minus 19dp side padding on both sides and six 13dp gaps,
        // divided over seven chips. If those convert to 57px and 39px on a 1080px screen, (1080 −
        // 114 − 234) / 7 = 104 after integer division.
        int width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(19) * 2
                - DensityUtil.dpToPx(13) * 6) / 7;
        for (int i = 0; i < weekLabels.length; i++) {
            TextView textView = (TextView) LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.item_weeks_tag, weekLayout, false);
            textView.setText(weekLabels[i]);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the chip, then adds or removes its day in the map to match the new
                    // state.
                    v.setSelected(!v.isSelected());
                    String dayTag = (String) v.getTag();
                    String dayKey = weekdayKey(dayTag);
                    if (v.isSelected()) {
                        selectedWeekdays.put(dayKey, dayTag);
                    } else {
                        if (selectedWeekdays.containsKey(dayKey)) {
                            selectedWeekdays.remove(dayKey);
                        }
                    }
                }
            });
            // The tag is set before any click can happen, and the listener reads it to know which
            // day was tapped.
            textView.setTag(weekTags[i]);

            if (alarmEnabled) {
                textView.setBackgroundResource(R.drawable.week_text_bg_selector);
                if (selectedWeekdays.containsKey(weekdayKey(weekTags[i]))) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            } else {
                // Disabled chips are grey, unclickable and unselected, but their entries stay in
                // the map.
                textView.setBackgroundResource(R.drawable.btn_week_gray_circle);
                textView.setEnabled(false);
                textView.setSelected(false);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            // Only chips after the first get a left margin, which gives the six gaps assumed in
            // the width formula.
            if (i != 0) {
                params.leftMargin = DensityUtil.dpToPx(13);
                weekLayout.addView(textView, params);
            } else {
                weekLayout.addView(textView, params);
            }
        }
    }

    /**
     * desc: 从服务端获取alarmTimerLimit值，并更新dailyTime值；
     */
    private void fetchTimerLimit() {
        // Falls back to user id 0 when none has been stored.
        long userId = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.USER_ID, 0L);
        CommonAppModel.alarmTimerLimit(userId, new HttpResultListener<AlarmTimerLimitResponseVo>() {
            @Override
            public void onFailed(Exception e, String msg) {
            }

            @Override
            public void onSuccess(AlarmTimerLimitResponseVo result) {
                // Only a successful reply that differs from the current value changes the label
                // and the stored preference; a failure leaves savedDailyTime at its previous
                // value.
                if (result.isSuccess()) {
                    savedDailyTime = result.getTimerLimit();
                    if (savedDailyTime != dailyTime) {
                        dailyTime = savedDailyTime;
                        durationText.setText("" + dailyTime);
                        PreferenceUtil.putInt(FFApplication.instance, PreferenceKeys.DAILY_TIME, savedDailyTime);
                    }
                }
            }
        });
    }

    /**
     * desc: 时长有变化时提交到服务端，然后跳转到阅读营首页，关闭当前页；
     */
    private void submitAlarm() {
        // An unchanged duration skips the network call altogether.
        if (savedDailyTime == dailyTime) {
            if (skipType != 1) {
                PreferenceUtil.putInt(FFApplication.instance, PreferenceKeys.DAILY_TIME, dailyTime);
                Intent intent = new Intent(getApplicationContext(), ReadTrainMainActivity.class);
                startActivity(intent);
            }
            finish();
        } else {
            AlarmSettingReq req = new AlarmSettingReq();
            req.dailyTime = dailyTime;
            req.reminderTime = timeText.getText().toString().trim();
            // The request id is the stored user id.
            req.id = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.USER_ID, 0L);
            CommonAppModel.alarmSetting(req, new HttpResultListener<BaseResponseVo>() {
                @Override
                public void onFailed(Exception e, String msg) {
                    ToastUtil.show("设置失败，请重试！");
                }

                @Override
                public void onSuccess(BaseResponseVo result) {
                    if (result.isSuccess()) {
                        //设置成功，本地保存dailyTime，跳转到阅读营页面；
                        if (skipType != 1) {
                            PreferenceUtil.putInt(FFApplication.instance, PreferenceKeys.DAILY_TIME, dailyTime);
                            Intent intent = new Intent(getApplicationContext(), ReadTrainMainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // A reply that is not a success reuses the failure toast.
                        onFailed(null, null);
                    }
                }
            });
        }
    }

    /**
     * desc: 保存闹钟设置数据，包含：闹钟提醒周期，闹钟提醒时间；返回是否可以继续提交。
     */
    private boolean validateAndSave() {
        boolean ret = true;
        // With the alarm off, the alarm is cancelled and ret stays true, so submission still goes
        // ahead.
        if (!alarmEnabled) {   //闹钟关闭时取消闹钟
            AlarmScheduler.cancelAlarm(getApplicationContext(),
                    getString(R.string.alarm_read_title));
        } else if (selectedWeekdays.isEmpty()) {
            ret = false;
            ToastUtil.show("请选择提醒的星期！");
        } else {
            StringBuilder sb = new StringBuilder();
            // Walking key0 to key6 produces a Sunday-first list: Monday plus Sunday gives "SU,MO,"
            // before the trim.
            for (int i = 0; i < 7; i++) {
                String weekday = "key" + i;
                if (selectedWeekdays.containsKey(weekday)) {
                    sb.append(selectedWeekdays.get(weekday));
                    sb.append(",");
                }
            }
            // Removes the trailing comma, giving "SU,MO". The map was checked to be non-empty, so
            // there is always a comma to remove.
            sb.deleteCharAt(sb.lastIndexOf(","));

            // Combines today's date with the picked time; a parse result of 0 or less is treated
            // as no time being set.
            String curDate = DateUtil.getCurrentDate() + " "
                    + timeText.getText().toString().trim();
            long nextTime = DateUtil.parseToMillis(curDate, DateUtil.PATTERN_DATE_TIME);
            if (nextTime > 0) {
                //先取消旧闹钟，再设置新闹钟；
                AlarmScheduler.cancelAlarm(getApplicationContext(),
                        getString(R.string.alarm_read_title));
                boolean schedued = AlarmScheduler.setAlarm(getApplicationContext(),
                        getString(R.string.alarm_read_title),
                        getString(R.string.alarm_read_content),
                        nextTime, sb.toString());
                // A scheduling failure only shows a toast: ret stays true and the server
                // submission still runs.
                if (schedued) {
                    PreferenceUtil.putString(FFApplication.instance, PreferenceKeys.REMINDER_TIME,
                            timeText.getText().toString().trim());
                    PreferenceUtil.putString(FFApplication.instance, PreferenceKeys.REPEAT_DAYS,
                            sb.toString());
                    ToastUtil.show("闹钟设置成功！");
                } else {
                    ToastUtil.show("闹钟设置失败！");
                }
            } else {
                ret = false;
                ToastUtil.show("请设置提醒的时间！");
            }
        }
        return ret;
    }
}
