/*
 * Wraps a 24-hour TimePicker in a dialog and starts it at the time parsed from an "HH:mm" string.
 * On confirm, the picked hour and minute are formatted back as zero-padded "HH:mm" for the
 * listener, and cancel does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TimePicker;

/**
 * 选择时刻（时:分）的对话框，确定后以 "HH:mm" 交给监听器
 */
public class TimePickerDialog {

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    private final AlertDialog dialog;
    private final TimePicker picker;
    private OnTimeSelectedListener listener;

    /** time：当前时刻 "HH:mm"，无法解析时从 0 点开始 */
    public TimePickerDialog(Context context, String time) {
        picker = new TimePicker(context);
        picker.setIs24HourView(true);
        // Any parse failure (null input, no colon, non-numeric parts) lands in the catch and
        // starts at 00:00. A loose value such as "7:5" still parses as 7 and 5.
        try {
            String[] parts = time.split(":");
            // TimePicker's setHour and setMinute exist only from API level 23.
            picker.setHour(Integer.parseInt(parts[0].trim()));
            picker.setMinute(Integer.parseInt(parts[1].trim()));
        } catch (Exception e) {
            picker.setHour(0);
            picker.setMinute(0);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            // Pads both parts to two digits, so hour 7 and minute 5 give "07:05".
                            listener.onTimeSelected(String.format("%02d:%02d", picker.getHour(), picker.getMinute()));
                        }
                    }
                })
                .create();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
