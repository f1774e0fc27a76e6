/*
 * Shows short toasts on the looper it was built with, taking the text from the message object and
 * the placement from the what code. Code 1 places the toast 15dp above the bottom edge, code 2
 * places it 5dp above, and any other code shows nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;

final class MessageToastHandler extends Handler {

    MessageToastHandler(Looper loop) {
        super(loop);
    }

    @Override
    public void handleMessage(Message message) {
        // The context comes from FFApplication.instance, which must be set before any message is
        // handled.
        Context appContext = FFApplication.instance.getApplicationContext();
        switch (message.what) {
            case 1: {
                Toast t = Toast.makeText(appContext, (String) message.obj, Toast.LENGTH_SHORT);
                int height = DensityUtil.dp2px(appContext, 15);
                t.setGravity(Gravity.BOTTOM, 0, height);
                t.show();
                break;
            }
            case 2: {
                Toast t = Toast.makeText(appContext, (String) message.obj, Toast.LENGTH_SHORT);
                int height = DensityUtil.dp2px(appContext, 5);
                t.setGravity(Gravity.BOTTOM, 0, height);
                t.show();
                break;
            }
        }
    }
}
