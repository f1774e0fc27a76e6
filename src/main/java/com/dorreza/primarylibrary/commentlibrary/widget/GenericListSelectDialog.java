/*
 * Shows item names in a multiple-choice ListView and, on confirm, maps ticked positions back to
 * items by index, since names[i] and items.get(i) line up.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Several items to tick, and a confirm button that closes the dialog and hands the ticked ones to
 * the listener. With no items it is a plain prompt with one button.
 */
public class GenericListSelectDialog extends Dialog {
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(List<GenericListVo> selected);
    }

    public GenericListSelectDialog(Context context, final List<GenericListVo> items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_select);
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).getName();
        final ListView list = (ListView) findViewById(R.id.lv_select);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_multiple_choice, names));
        // An empty list is hidden, so only the layout's other content and the button remain.
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GenericListVo> selected = new ArrayList<>();
                // Keys are row positions, and a position that was never touched reads false.
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < items.size(); i++) {
                    // Walking the indexes in order keeps the selection in list order; e.g. ticking
                    // row 2 and then row 0 yields items 0 and 2.
                    if (checked != null && checked.get(i)) selected.add(items.get(i));
                }
                // Closed before the listener runs; the listener may receive an empty list.
                dismiss();
                if (onConfirmListener != null) onConfirmListener.onConfirm(selected);
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
