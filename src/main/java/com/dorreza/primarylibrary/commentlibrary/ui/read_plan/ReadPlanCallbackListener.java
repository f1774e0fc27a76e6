/*
 * Reloads the whole plan whenever an item in the plan's list reports an action; the action type
 * and data are not inspected.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.OnItemActionListener;

class ReadPlanCallbackListener implements OnItemActionListener {
    final ReadPlanActivity activity;

    ReadPlanCallbackListener(ReadPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemAction(int actionType, Object data) {
            activity.loadPlan();
    }

}
