/*
 * Shows an interest tag picker at the bottom of the screen that fills most of its height. It loads
 * the tag catalogue through CommonAppModel when constructed, and on confirm sends the adapter's
 * selected ids back through CommonAppModel. TagLoadListener fills tagSortList and the adapter,
 * marking tags already in selectedTags. TagUpdateListener passes the tags returned by the server
 * to the InterestSelectListener, so the listener is called from the update response, not from
 * onClick.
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
import android.widget.ImageButton;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.BookLabelSortAdapter;

import java.util.ArrayList;
import java.util.List;

public class InterestTagDialog extends Dialog implements View.OnClickListener {

    List<BookLabelSortVo> tagSortList;

    List<GenericListVo> selectedTags = new ArrayList<GenericListVo>();

    BookLabelSortAdapter tagAdapter;
    ListView tagListView;
    private ImageButton cancelButton;

    InterestSelectListener listener;

    Activity activity;

    /**
     * A null sTags keeps the empty default list, so the matching in TagLoadListener simply marks
     * nothing.
     */
    public InterestTagDialog(final Activity context, List<GenericListVo> sTags) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_recomand_interest_select);
        activity = context;
        if (sTags != null) {
            selectedTags = sTags;
        }

        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //宽度满屏
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        param.width = width;
        // The window height is set to 90% of the display height, truncated; for example, 2000
        // pixels gives 1800.
        param.height = (int) (height * 0.9);

        window.setWindowAnimations(R.style.dialogWindowAnim);


        cancelButton = (ImageButton) findViewById(ResourceIds.btn_cancel);

        cancelButton.setOnClickListener(this);

        tagListView = (ListView) findViewById(ResourceIds.lvs);

        tagAdapter = new BookLabelSortAdapter(activity);
        tagListView.setAdapter(tagAdapter);

        findViewById(ResourceIds.btn_sure).setOnClickListener(this);

        // Loading starts during construction, so the adapter gets data only once TagLoadListener
        // receives a successful response.
        loadTags();

        setCancelable(true);


    }

    public InterestTagDialog setListener(InterestSelectListener listener) {
        this.listener = listener;
        return this;
    }


    public void loadTags() {
        CommonAppModel.getLibraryTag("", new TagLoadListener(this));
    }

    public void submitTags() {
        CommonAppModel.updateMyInterestTag(activity,tagAdapter.getSelectedIds(), new TagUpdateListener(this));
    }

    @Override
    public void onClick(View view) {
        // Without a listener the selection is never submitted; every click, cancel included,
        // dismisses the dialog.
        if (view.getId() == ResourceIds.btn_sure) {
            if (listener != null) {
                submitTags();
            }
        }

        dismiss();
    }
}
