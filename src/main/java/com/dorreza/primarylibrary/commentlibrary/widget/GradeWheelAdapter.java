/*
 * Supplies the grade wheel with its rows, one per GradeVo. Each row's text is that grade's name,
 * and the row count is the list size.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GradeVo;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

class GradeWheelAdapter extends AbstractWheelTextAdapter {
    final GradeClassPickerDialog dialog;
    private List<GradeVo> items;

    /**
     * A null list is replaced with an empty one, so the wheel shows no rows instead of failing on
     * size().
     */
    public GradeWheelAdapter(GradeClassPickerDialog dialog,Context context,List items)
    {
        super(context);
        this.dialog = dialog;
        if (items == null) {
            this.items = new ArrayList<GradeVo>();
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
