/*
 * Asks for a label name and adds it as a PostsPicSiteVo to the RCEditPicActivity that opened the
 * dialog. The OK button reads the trimmed text, ignores empty input, hands the new label to the
 * activity's addLabel and closes.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicSiteVo;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCEditPicActivity;

/**
 * Asks for a label's text and adds it to the picture being edited in RCEditPicActivity, at the
 * point that was tapped.
 */
public class LabelDialog extends Dialog {

    /**
     * Kept so the OK click can reach the owning activity's addLabel.
     */
    private final Activity activity;

    public LabelDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_label);
        final EditText nameEdit = (EditText) findViewById(R.id.labelEditId);
        findViewById(R.id.labelOkId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString().trim();
                // Empty or whitespace-only input leaves the dialog open and adds nothing.
                if (TextUtils.isEmpty(name)) return;
                PostsPicSiteVo info = new PostsPicSiteVo();
                // The new label carries only its name.
                info.setName(name);
                // If the dialog is hosted by any other activity the label is dropped, but the
                // dialog still closes.
                if (activity instanceof RCEditPicActivity) {
                    ((RCEditPicActivity) activity).addLabel(info);
                }
                dismiss();
            }
        });
    }
}
