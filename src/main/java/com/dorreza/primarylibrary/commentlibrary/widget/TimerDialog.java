/*
 * Dialog that shows a large centred number starting at 3 and counts it down once per second on the
 * main looper. When the count reaches 0, the dialog dismisses itself. release removes the pending
 * tick so no further countdown steps run.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 开始计时前的倒数（3、2、1），数完自行关闭；关闭时计时开始
 */
public class TimerDialog extends Dialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView countText;
    /**
     * Never reset. After a full countdown it stays at 0, so a second show() dismisses about one
     * second later.
     */
    private int count = 3;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace: show posts the first tick after 1 s. Then 3→2 is shown, 2→1 is shown, and 1→0
            // dismisses, so the dialog closes about 3 s after show.
            count--;
            if (count <= 0) {
                dismiss();
            } else {
                countText.setText(String.valueOf(count));
                // Re-posts this same Runnable, which is why release can cancel the chain with a
                // single removeCallbacks(tick).
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimerDialog(Context context) {
        super(context);
        countText = new TextView(context);
        countText.setGravity(Gravity.CENTER);
        countText.setTextSize(64);
        countText.setText(String.valueOf(count));
        setContentView(countText);
    }

    @Override
    public void show() {
        super.show();
        // The first tick is posted after super.show(), so the starting 3 is on screen for a full
        // second.
        handler.postDelayed(tick, 1000);
    }

    /** 停止倒数 */
    public void release() {
        handler.removeCallbacks(tick);
    }
}
