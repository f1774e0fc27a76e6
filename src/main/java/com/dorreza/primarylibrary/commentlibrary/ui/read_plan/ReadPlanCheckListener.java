/*
 * Maps the three radio buttons to a sort index of 0, 1 or 2 and redisplays the plan's books for
 * that index.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.widget.RadioGroup;

import com.dorreza.primarylibrary.ResourceIds;

class ReadPlanCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ReadPlanActivity activity;
    ReadPlanCheckListener(ReadPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // An id matching none of the three keeps the previous index, yet the list is still redrawn
        // with it.
        if (checkedId == ResourceIds.rb_zaijie) {
            activity.sortIndex = 0;
        } else if (checkedId == ResourceIds.rb_daijie) {
            activity.sortIndex = 1;
        } else if (checkedId == ResourceIds.rb_wancheng) {
            activity.sortIndex = 2;
        }
        activity.showBooksBySort(activity.sortIndex);
    }
}
