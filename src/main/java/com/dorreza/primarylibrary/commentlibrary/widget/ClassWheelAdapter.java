/*
 * Supplies the class wheel with its rows: each row's text is the name of the GenericListVo at that
 * index, and the row count is the list size.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

class   ClassWheelAdapter extends AbstractWheelTextAdapter {
    final GradeClassPickerDialog dialog;
    private List<GenericListVo> items;

    /**
     * A null list becomes an empty list, so the wheel shows zero rows; a non-null list is kept by
     * reference as passed.
     */
    public ClassWheelAdapter(GradeClassPickerDialog dialog,Context context,List items)
    {
        super(context);
        this.dialog = dialog;
        if (items == null) {
            this.items = new ArrayList<GenericListVo>();
        } else {
            this.items = items;
        }
    }

    @Override
    protected CharSequence getItemText(int i)
    {
        return items.get(i).getName();
    }

    @Override
    public int getItemsCount()
    {
        return items.size();
    }
}
