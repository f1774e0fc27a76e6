// Stands in for Flyco Dialog's NormalDialog: a framework Dialog with a message and one to three buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private String content;
    private float contentTextSize = 17f;
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = {};

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentTextSize(float sp) {
        this.contentTextSize = sp;
        return this;
    }

    /** 1 to 3 buttons. */
    public NormalDialog btnNum(int btnNum) {
        // Any count is taken unchecked here. Flyco's dialog throws for a count outside 1 to 3.
        this.btnNum = btnNum;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        this.btnTexts = texts;
        return this;
    }

    /** The listeners go to the buttons in order; a button without one does nothing. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(content);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < btnNum && i < btnTexts.length; i++) {
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad, pad, pad);
            final OnBtnClickL listener = i < listeners.length ? listeners[i] : null;
            // A button with no listener does nothing here. Flyco's dialog dismisses itself in that
            // case.
            button.setOnClickListener(v -> {
                if (listener != null) listener.onBtnClick();
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
    }
}
