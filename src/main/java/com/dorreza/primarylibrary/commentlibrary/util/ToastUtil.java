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
        // Null and empty messages are dropped silently.
        if (message != null && !message.equals("")) {
            // Posts to the main looper, so callers on any thread are handled; what 1 selects is
            // the 15dp offset.
            handler.obtainMessage(1, message).sendToTarget();
        }
    }
}
