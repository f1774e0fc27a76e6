/*
 * Dialog built on R.layout.dialog_confirm whose two buttons both lead to onClick. A click
 * dismisses the dialog first and then notifies OnConfirmListener and ConfirmCallback, either or
 * both of which may be set. setTitle and setMessage also set the visibility of their rows, so each
 * constructor shows only the rows it was given.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;

/**
 * 标题、提示文字和取消/确定两个按钮的对话框。点任一按钮都会关闭对话框，再通知监听者；
 * 标题或提示为空时不显示那一行。
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView titleText;
    private TextView messageText;
    private Button cancelButton;
    private Button confirmButton;
    private OnConfirmListener onConfirmListener;
    private ConfirmCallback confirmCallback;

    public interface OnConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleText = (TextView) findViewById(R.id.confirm_title);
        messageText = (TextView) findViewById(R.id.confirm_message);
        cancelButton = (Button) findViewById(R.id.confirm_cancel);
        confirmButton = (Button) findViewById(R.id.confirm_ok);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public ConfirmDialog(Context context, String title, String message) {
        this(context);
        setTitle(title);
        setMessage(message);
    }

    public ConfirmDialog(Context context, String message, String confirmText, String cancelText) {
        // This form passes an empty title, so the title row is hidden.
        this(context, "", message);
        setConfirmText(confirmText);
        setCancelText(cancelText);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle so the text goes into the layout's own title view instead of
        // the window title, which FEATURE_NO_TITLE removes.
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void setConfirmCallback(ConfirmCallback callback) {
        this.confirmCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel.
        boolean confirmed = v == confirmButton;
        dismiss();
        if (onConfirmListener != null) {
            if (confirmed) onConfirmListener.onConfirm();
            else onConfirmListener.onCancel();
        }
        // Gets true for confirm and false otherwise, and runs after OnConfirmListener when both
        // are set.
        if (confirmCallback != null) {
            confirmCallback.onConfirm(confirmed);
        }
    }
}
