/*
 * Opens the task detail screen for a tapped task page. The WorkListVo stored as the page's tag by
 * buildTaskViews supplies the work status, sent as "COMMIT", and the work id, sent as "workId".
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskCommitDetailActivity;

class TaskClickListener implements View.OnClickListener{
    final ReadPlanHomeFragment fragment;

    TaskClickListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        WorkListVo task = (WorkListVo)v.getTag();
        Intent intent = new Intent(fragment.getActivity(), TaskCommitDetailActivity.class);
        intent.putExtra("COMMIT", task.getWorkStatus());
        intent.putExtra("workId", task.getId());
        fragment.startActivity(intent);
    }
}
