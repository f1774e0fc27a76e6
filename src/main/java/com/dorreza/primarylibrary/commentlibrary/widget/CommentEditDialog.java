/*
 * Shows a comment input dialog at the bottom of the screen and hands the trimmed text to a
 * CommentSubmitListener when the button found as ResourceIds.zan is clicked. The constructor
 * inflates the layout and looks up both views, so they can be used right after construction.
 * setListener returns the dialog, so it can be chained before show.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;

public class CommentEditDialog extends Dialog implements View.OnClickListener {

    public EditText commentInput;
    public Button zanButton;

    CommentSubmitListener listener;

    Activity activity;


    public CommentEditDialog(Activity context) {
        super(context, R.style.dialog);
        setContentView(R.layout.layout_comment_edit);
        activity = context;


        // Sets the window attributes' width to the display's full pixel width, for example 1080 on
        // a 1080-pixel-wide screen.
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //宽度满屏
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        param.width = width;


        setCancelable(true);

        commentInput = (EditText) findViewById(ResourceIds.book_comment);
        zanButton  = (Button) findViewById(ResourceIds.zan);


        zanButton.setOnClickListener(this);

    }

    public CommentEditDialog setListener(CommentSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the text is discarded; the dialog is dismissed after every click
        // either way.
        if (view.getId() == ResourceIds.zan) {
            if (listener != null) {
                listener.onSubmit(commentInput.getText().toString().trim());
            }
        }
        dismiss();
    }


}
