/*
 * Confirmation dialog with three buttons; each click dismisses the dialog and then reports an
 * index to the DialogResultListener. saveDraftTxtId gives 0, noSaveTxtId gives 1, and any other
 * clicked view, cancelTxtId included, gives 2. Closing the dialog without a button click never
 * reaches onClick, so the listener gets no result.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorreza.primarylibrary.R;

/**
 * Asked when leaving an unsent post: 0 = keep it as a draft, 1 = drop it, 2 = stay.
 */
public class BackConfirmDialog extends Dialog implements View.OnClickListener {

    public interface DialogResultListener {
        void onResult(int index);
    }

    private DialogResultListener resultListener;

    public BackConfirmDialog(Context context) {
        super(context);
    }

    public void setResultListener(DialogResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back_confirm);
        findViewById(R.id.saveDraftTxtId).setOnClickListener(this);
        findViewById(R.id.noSaveTxtId).setOnClickListener(this);
        findViewById(R.id.cancelTxtId).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: a click on noSaveTxtId fails the first test and passes the second, giving 1.
        int index = id == R.id.saveDraftTxtId ? 0 : id == R.id.noSaveTxtId ? 1 : 2;
        // The dialog is dismissed before the listener runs, so the listener can open another
        // screen or dialog without this one still showing.
        dismiss();
        // With no listener set the click only closes the dialog.
        if (resultListener != null) resultListener.onResult(index);
    }
}
