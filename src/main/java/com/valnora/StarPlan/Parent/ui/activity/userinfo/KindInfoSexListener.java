/*
 * Applies a gender label chosen in KindInfoActivity: the label is shown,
 * ParentRoleUtil.parseGender turns it into sexType, and saveInfo sends the change.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.util.ParentRoleUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ReasonCallback;

class KindInfoSexListener implements ReasonCallback {

    final KindInfoActivity activity;
    KindInfoSexListener(KindInfoActivity activity1){
        activity = activity1;
    }

    @Override
    public void onItemSelected(String value) {
        activity.sexText.setText(value);
        activity.sexType = ParentRoleUtil.parseGender(value);
        activity.saveInfo();
    }
}
