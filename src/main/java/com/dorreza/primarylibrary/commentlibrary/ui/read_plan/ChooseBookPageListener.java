package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.support.v4.view.ei;
import android.widget.RadioButton;

/**
 * Keeps the tabs in step with the pager. Together with ChooseBookTabListener, this keeps both
 * sides showing the same page.
 */
class ChooseBookPageListener implements ei {
    final ChooseBookActivity activity;

    ChooseBookPageListener(ChooseBookActivity activity){
        this.activity = activity;
    }


    @Override
    public void a(int position, float offset, int offsetPixels) {

    }

    @Override
    public void b(int selectedItem) {
        ((RadioButton)activity.orderGroup.getChildAt(selectedItem)).setChecked(true);
    }

    @Override
    public void a(int state) {

    }
}
