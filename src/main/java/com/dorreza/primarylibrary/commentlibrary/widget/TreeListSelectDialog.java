/*
 * Title-less single-choice list that shows the items' names. The item whose id equals the selected
 * item's id starts checked. Tapping a row dismisses the dialog and gives the tapped item to the
 * listener. The layout's confirm button is hidden because the tap itself confirms.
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
import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;

import java.util.List;

/**
 * Picks one item (e.g. a grade) from a list; the current choice shows checked. A tap closes the
 * dialog and hands the item to the listener.
 */
public class TreeListSelectDialog extends Dialog {
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelect(TreeListVo item);
    }

    public TreeListSelectDialog(Context context, final List<TreeListVo> items, TreeListVo selected) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_select);
        String[] names = new String[items.size()];
        // -1 means no row is checked. It stays -1 when selected is null, has a null id, or matches
        // no item.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            // Compares ids with equals rather than object identity, so a separate object with the
            // same id still matches. If several items share that id, the last one is checked.
            if (selected != null && selected.getId() != null && selected.getId().equals(items.get(i).getId())) checked = i;
        }
        ListView list = (ListView) findViewById(R.id.lv_select);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // names follows the order of items, so a clicked position maps straight back to
        // items.get(position).
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) list.setItemChecked(checked, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onItemSelectListener != null) onItemSelectListener.onItemSelect(items.get(position));
            }
        });
        // Tapping a row already selects and closes the dialog, so the layout's confirm button is
        // not shown.
        findViewById(R.id.btn_sure).setVisibility(View.GONE);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }
}
