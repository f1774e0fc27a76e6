/*
 * Posts toast requests as messages to a MessageToastHandler on the main looper. Callers on any
 * thread therefore get the toast shown on the UI thread.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 显示Toast, 可以在任何线程运行
 *
 */

public class ToastUtil {
    private static Handler handler = new MessageToastHandler(Looper.getMainLooper());

    public static void showToast(String message) {
        // Null or empty text is dropped. showToast uses code 1, which places the toast 15dp above
        // the bottom.
        if (message != null && !message.equals("")) {
            handler.obtainMessage(1, message).sendToTarget();
        }
    }

    /**
     * Same as showToast, but what 2 places the toast 5dp above the bottom.
     */
    public static void show(String message) {
        if (message != null && !message.equals("")) {
            handler.obtainMessage(2, message).sendToTarget();
        }
    }

    public static void showTip(String message) { show(message); }
}
