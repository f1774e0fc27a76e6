/*
 * Builds an AlertDialog once and finishes the given activity whenever that dialog is dismissed.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 闯过全部关卡时的祝贺框，关闭后结束所在页面
 */
public class BarrierPassDialog {

    private final AlertDialog dialog;

    public BarrierPassDialog(final Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("恭喜")
                .setMessage("你已闯过全部关卡！")
                .setPositiveButton("好的", null)
                .create();
        // Runs on every way the dialog closes: the positive button, which closes it even with a
        // null listener, or any cancel. Each of these ends the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                activity.finish();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
