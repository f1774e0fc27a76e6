/*
 * Drives RunningTextView's count-up one step per message. Each message shows the current value,
 * then adds the step carried in msg.obj. It re-posts a fresh message with the same step until
 * currentValue reaches targetValue, and then shows targetValue exactly so rounding in the steps
 * never leaves a wrong final number.
 */
package com.dlazaro66.wheelindicatorview;

import android.os.Handler;
import android.os.Message;

class CountHandler extends Handler{

    final RunningTextView view;

    CountHandler(RunningTextView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        view.setText(view.format.format(view.currentValue).toString());
        // msg.obj holds the Double step set by StartRunnable, and parsing its string form gives
        // back the same value.
        double valueToAdd = Double.parseDouble(msg.obj.toString());
        view.currentValue += valueToAdd;

        if (view.currentValue < view.targetValue){
            Message message = view.handler.obtainMessage();
            message.obj = msg.obj;
            view.handler.sendMessage(message);
        }else{
            view.setText(view.format.format(view.targetValue).toString());
        }
    }
}
