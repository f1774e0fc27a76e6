/*
 * Opens one reading plan when its row in the plan list is tapped, sending the plan's id to
 * ReadPlanActivity under the extra key "ID".
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanListVo;

class ReadPlanListItemClickListener implements AdapterView.OnItemClickListener {
    final ReadPlanListActivity activity;

    ReadPlanListItemClickListener(ReadPlanListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the activity's plans list directly, so that list must match what the
        // list view shows, e.g. after a refresh replaces it.
        ReadPlanListVo readPlanListVo = activity.plans.get(position);

        Intent intent=new Intent(activity,ReadPlanActivity.class);
        intent.putExtra("ID",readPlanListVo.getId());
        activity.startActivity(intent);
    }
}
