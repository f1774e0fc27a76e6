/*
 * Shows the reading reminder as a single AlertDialog held in a singleton. start dismisses any
 * dialog already showing, then builds and shows a new one; cancel dismisses it. The dismiss
 * listener clears the field only when the dialog being dismissed is still the current one, so
 * closing an old dialog never drops the reference to a newer one.
 */
package com.dorreza.primarylibrary.commentlibrary.broadcast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;

/**
 * 闹钟响铃后的提醒：应用在运行时弹出“阅读时间到了”的对话框（签到页打开时将其关闭）
 */
public class TimerBroadcastHelper {

    private static TimerBroadcastHelper instance;

    /** 正在显示的提醒框，没有时为 null */
    public Dialog dialog;

    public static synchronized TimerBroadcastHelper getInstance() {
        if (instance == null) {
            instance = new TimerBroadcastHelper();
        }
        return instance;
    }

    /** 弹出提醒 */
    public void start(Context context) {
        // Closes the previous reminder so that at most one is showing.
        cancel();
        AlertDialog d = new AlertDialog.Builder(context)
                .setTitle("阅读提醒")
                .setMessage("阅读时间到了！")
                .setPositiveButton("知道了", null)
                .create();
        // Without an Activity there is no window token, so on API 26 and above the dialog is shown
        // as an application overlay window, which needs the draw-over-other-apps permission.
        if (!(context instanceof Activity) && Build.VERSION.SDK_INT >= 26) {
            d.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                // An identity check, so a late dismiss of a replaced dialog leaves the newer one
                // in place.
                if (dialog == di) {
                    dialog = null;
                }
            }
        });
        dialog = d;
        d.show();
    }

    /** 收起提醒 */
    public void cancel() {
        if (dialog != null) {
            Dialog d = dialog;
            // The field is cleared before dismiss, so it is null whether or not the dismiss
            // listener has run yet.
            dialog = null;
            d.dismiss();
        }
    }
}
