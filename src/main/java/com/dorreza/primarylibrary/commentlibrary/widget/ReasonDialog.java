/*
 * Title-less dialog that lists the given strings, one row per entry, using the item_reason layout.
 * Tapping a row dismisses the dialog and then passes that row's string to the callback, if one is
 * set. The cancel button only dismisses. The callback is read at tap time, so it may be set after
 * construction.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;

/**
 * A list of choices (reasons, sexes, relations); tapping one closes the dialog and hands the
 * chosen text to the callback. Cancel just closes it.
 */
public class ReasonDialog extends Dialog {
    private ReasonCallback reasonCallback;

    public ReasonDialog(Context context, final String[] items) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reason);
        ListView list = (ListView) findViewById(R.id.lv_reason);
        // The adapter puts each array entry into the tv_reason view inside item_reason, in array
        // order.
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.item_reason, R.id.tv_reason, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // position indexes straight into items because the adapter holds that same array
                // in the same order.
                if (reasonCallback != null) reasonCallback.onItemSelected(items[position]);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setReasonCallback(ReasonCallback reasonCallback) {
        this.reasonCallback = reasonCallback;
    }
}
