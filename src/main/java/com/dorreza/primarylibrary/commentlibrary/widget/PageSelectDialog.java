/*
 * Shows a NumberPicker dialog titled with the book name, with the range min..max. On confirm it
 * passes the chosen page number to the listener, and cancel does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * 选择读到第几页的对话框：书名为标题，页码在 min..max 之间
 */
public class PageSelectDialog {

    public interface OnPageSelectedListener {
        void onPageSelected(int selectedPage);
    }

    private final AlertDialog dialog;
    private OnPageSelectedListener listener;

    public PageSelectDialog(Context context, int current, int min, int max, String bookName) {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps current into the range. With min 1 and max 200, current 0 opens on 1 and current
        // 250 opens on 200.
        picker.setValue(Math.min(max, Math.max(min, current)));
        dialog = new AlertDialog.Builder(context)
                .setTitle(bookName)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read when the button is tapped, so it may be set at any
                        // time before the user confirms.
                        if (listener != null) {
                            listener.onPageSelected(picker.getValue());
                        }
                    }
                })
                .create();
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
