/*
 * Builds a dialog around a NumberPicker that lists a fixed set of option strings, with the unit
 * text as its title. The picker works on the indexes 0..length-1 and shows the strings in place of
 * the numbers. On confirm, the listener receives the string at the chosen index, and cancel does
 * nothing. show() only displays the dialog that was built in the constructor.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.Arrays;

/**
 * 从一组数值里选一个的对话框（如每日阅读分钟数），标题显示单位
 */
public class NumberPickerDialog {

    public interface OnNumberSelectedListener {
        void onNumberSelected(String number);
    }

    private final AlertDialog dialog;
    private OnNumberSelectedListener listener;

    public NumberPickerDialog(Context context, final String[] options, String current, String unit) {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(options.length - 1);
        picker.setDisplayedValues(options);
        // When current is not one of the options, indexOf returns -1 and max turns it into 0. For
        // example, options {"10","20","30"} with current "25" opens on "10".
        picker.setValue(Math.max(0, Arrays.asList(options).indexOf(current)));
        dialog = new AlertDialog.Builder(context)
                .setTitle(unit)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read when the button is tapped, so one set after
                        // construction but before the tap is still called.
                        if (listener != null) {
                            listener.onNumberSelected(options[picker.getValue()]);
                        }
                    }
                })
                .create();
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
