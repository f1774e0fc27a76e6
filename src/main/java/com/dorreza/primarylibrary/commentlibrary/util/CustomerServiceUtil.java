package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;

/**
 * Opens the online customer service. The chat service itself (the KF5 SDK) is not part of this
 * build: this plain stand-in only tells the parent that the service is being reached.
 */
public class CustomerServiceUtil {

    /**
     * Shows a toast and returns; no screen is started.
     */
    public static void open(Context context) {
        ToastUtil.show("正在连接在线客服...");
    }
}
