/*
 * A TextView that counts up from 0 to a target number. animateTo hands a StartRunnable to a
 * two-thread pool that every instance shares. That runnable computes a per-frame step and posts it
 * to this view's CountHandler, which updates the text and re-posts until the target is reached.
 * The fields are package-private so those two classes can read and change them.
 */
package com.dlazaro66.wheelindicatorview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunningTextView extends TextView {

    int frames = 25;
    double currentValue = 0;
    public double targetValue;
    Handler handler;
    DecimalFormat format;
    private ExecutorService executor;
    private static final ExecutorService SHARED_EXECUTOR = Executors.newFixedThreadPool(2);

    public RunningTextView(Context context) {
        super(context);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs){
        super(context,attrs);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        executor = SHARED_EXECUTOR;
        format = new DecimalFormat("00.00");
        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // setText from CountHandler runs on that thread even though StartRunnable sends from a
        // pool thread.
        handler = new CountHandler(this);
    }


    public void animateTo(double value){
        if (value == 0){
            setText("0");
        }else{
            targetValue = value;
            currentValue = 0;
            executor.execute(new StartRunnable(this));
        }
    }

    public int getFrames() {
        return frames;
    }

    public void setFormat(String format) {
        this.format = new DecimalFormat(format);
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

}
