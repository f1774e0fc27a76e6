/*
 * Applies a relation label chosen in KindInfoActivity: the label is shown,
 * ParentRoleUtil.parseParentRole turns it into relationType, and saveInfo sends the change.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.util.ParentRoleUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ReasonCallback;

class KindInfoTypeListener implements ReasonCallback {

    final KindInfoActivity activity;
    KindInfoTypeListener(KindInfoActivity activity1){
        activity = activity1;
    }

    @Override
    public void onItemSelected(String relation) {
        activity.relationText.setText(relation);
        activity.relationType = ParentRoleUtil.parseParentRole(relation);
        activity.saveInfo();
    }
}
