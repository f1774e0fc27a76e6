/*
 * Shows a three-wheel date picker at the bottom of the screen, starting at today's date. It
 * reports the chosen date to a DateSelectListener as a string of the year, month and day numbers,
 * each followed by its unit 年, 月 or 日. Each wheel index maps to a value by a fixed offset: the
 * year is index plus 1950, and the month and day are index plus 1. DateWheelListener shares the
 * wheels and updateDayWheel with this dialog, rebuilding the day wheel whenever any wheel stops so
 * its length follows the chosen month.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.OnWheelScrollListener;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.WheelView;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters.NumericWheelAdapter;

import java.util.Calendar;

/**
 * 选择日期
 */
public class WheelDateDialog extends Dialog implements View.OnClickListener {

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    TextView cancelView;
    TextView sureView;

    Activity activity;

    DateSelectListener listener;

    public final String yearUnit ="年";
    public final String monthUnit = "月";
    public final String dayUnit = "日";

    /**
     * Set by DateWheelListener after each scroll, and rebuilt from the wheels on confirm before it
     * is reported.
     */
    String selectedDate;
    private OnWheelScrollListener wheelListener;

    public WheelDateDialog(final Activity context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.cc_dialog_wheel_picker);
        activity = context;


        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //宽度满屏
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        param.width = width;

        window.setWindowAnimations(R.style.dialogWindowAnim);


        yearWheel = (WheelView) findViewById(ResourceIds.wv_1);
        monthWheel = (WheelView) findViewById(ResourceIds.wv_2);
        dayWheel = (WheelView) findViewById(ResourceIds.wv_3);

        yearWheel.setVisibility(View.VISIBLE);
        monthWheel.setVisibility(View.VISIBLE);
        dayWheel.setVisibility(View.VISIBLE);


        cancelView = (TextView) findViewById(ResourceIds.btn_cancel);
        sureView = (TextView) findViewById(ResourceIds.btn_sure);

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        wheelListener =  new DateWheelListener(this);

        // Calendar.MONTH is zero-based, so it equals the month wheel's index directly; the day is
        // made zero-based here to match its wheel index.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH)-1;

        // Years run from 1950 up to the current year, so yearWheel index 0 is 1950 and the current
        // year sits at index currentYear - 1950.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(activity, 1950, currentYear);

        yearAdapter.setLabel("");

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(true);
        yearWheel.setCurrentItem(currentYear - 1950);
        yearWheel.addScrollingListener(wheelListener);

        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(activity, 1, 12, "%02d");

        monthAdapter.setLabel(monthUnit);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        monthWheel.addScrollingListener(wheelListener);
        monthWheel.setCurrentItem(currentMonth);



        // The day adapter is built after the year and month are positioned, so the current month's
        // length is used; the day index is set only after the adapter exists.
        updateDayWheel(yearWheel, monthWheel, dayWheel);
        dayWheel.setCyclic(true);
        dayWheel.addScrollingListener(wheelListener);
        dayWheel.setCurrentItem(currentDay);

        setCancelable(true);


    }

    /**
     * Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, and month 2 gets 28, or 29 when the year is
     * divisible by 4. Every other month keeps the default of 30.
     */
    private int getDaysInMonth(int year, int month) {
        int day = 30;
        boolean isLeapYear = false;
        if (year % 4 == 0)
            isLeapYear = true;
        else
            isLeapYear = false;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = 28;
                if (isLeapYear) {
                    day = 29;
                }
                break;

        }
        return day;
    }


    /**
     * Replaces the day wheel's adapter with one running from 1 to the month's length, labelled 日
     * and formatted with %02d; the wheel's current index is left as it was.
     */
    final void updateDayWheel(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(activity, 1, getDaysInMonth(yearWheel.getCurrentItem() + 1950, monthWheel.getCurrentItem() + 1), "%02d");
        dayAdapter.setLabel(dayUnit);
        dayWheel.setViewAdapter(dayAdapter);
    }

    public WheelDateDialog setListener(DateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.btn_sure) {
            // The value is recomputed from the wheels rather than taken from the listener's last
            // string, and its numbers are unpadded although the wheels show %02d, so month index 2
            // becomes 3月.
            selectedDate = yearWheel.getCurrentItem() + 1950 + yearUnit + (monthWheel.getCurrentItem() + 1) + monthUnit + (dayWheel.getCurrentItem()+1) + dayUnit;
            if (listener != null) {
                listener.onDateSelected(selectedDate);
            }
        }

        dismiss();
    }

}
