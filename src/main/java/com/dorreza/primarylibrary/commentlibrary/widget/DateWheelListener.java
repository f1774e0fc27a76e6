/*
 * Recomputes WheelDateDialog's selected date string whenever any of its three wheels stops
 * scrolling, rebuilding the day wheel first so its length matches the chosen year and month.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.OnWheelScrollListener;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.WheelView;

class DateWheelListener implements OnWheelScrollListener {
    final WheelDateDialog dialog;

    DateWheelListener(final  WheelDateDialog dateWheelDialog)
    {
        dialog = dateWheelDialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {

        int year = dialog.yearWheel.getCurrentItem() + 1950;
        int month = dialog.monthWheel.getCurrentItem() + 1;
        // The day index is read only after the rebuild; the offsets 1950 and 1 must match the
        // adapters that WheelDateDialog installs.
        dialog.updateDayWheel(dialog.yearWheel, dialog.monthWheel, dialog.dayWheel);
        int day = dialog.dayWheel.getCurrentItem() + 1;

        dialog.selectedDate = year + dialog.yearUnit + month + dialog.monthUnit + day + dialog.dayUnit;
    }

}
