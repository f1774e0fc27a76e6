/*
 * Title-less dialog pinned to the bottom of the screen at full width, with an input field and a
 * send button. Tapping send dismisses the dialog and then hands the trimmed text to the listener,
 * leaving the text in the field. dismissAndClear empties the field and closes the dialog. The
 * field is public, so callers can read or prefill it directly.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.dorreza.primarylibrary.R;

/**
 * 底部全宽的评论/回复输入框。发送时把去掉首尾空白的文字交给监听者并关闭；
 * 输入内容留在框里，由页面在成功后清空。
 */
public class ReplyDialog extends Dialog implements View.OnClickListener {

    public EditText inputEditText;
    private Button sendButton;
    private ReplyDialogListener listener;

    public interface ReplyDialogListener {
        void onSubmit(String content);
    }

    public ReplyDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reply);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full-width layout is set on the window after the content, so the dialog spans the screen
        // width instead of using the default dialog width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        inputEditText = (EditText) findViewById(R.id.replyDialogInputId);
        sendButton = (Button) findViewById(R.id.replyDialogSendId);
        sendButton.setOnClickListener(this);
    }

    public void setReplyDialogListener(ReplyDialogListener listener) {
        this.listener = listener;
    }

    /** 关闭并清空输入 */
    public void dismissAndClear() {
        inputEditText.setText("");
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, so the listener may reopen the dialog or call
        // dismissAndClear without the two clashing.
        dismiss();
        if (listener != null) {
            // Input of spaces only arrives as an empty string, so the listener must check for that
            // itself.
            listener.onSubmit(inputEditText.getText().toString().trim());
        }
    }
}
