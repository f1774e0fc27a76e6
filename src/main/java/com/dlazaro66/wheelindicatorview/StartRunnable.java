/*
 * Computes the step targetValue / frames, raised to at least 0.01, and posts it to start the
 * count. For example, 50 over 25 frames gives 2 per message.
 */
package com.dlazaro66.wheelindicatorview;

import android.os.Message;

class StartRunnable implements Runnable {

    final RunningTextView view;

    StartRunnable(RunningTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Message m = view.handler.obtainMessage();
        double result = (view.targetValue/view.frames);
        m.obj = (result < 0.01)?0.01:result;
        view.handler.sendMessage(m);
    }
}
