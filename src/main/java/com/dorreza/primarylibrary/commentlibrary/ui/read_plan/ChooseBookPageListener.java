/*
 * Keeps ChooseBookActivity's tab bar in step with swipes: when a page becomes selected, the radio
 * button at the same index in orderGroup is checked, which requires the group's children to be
 * ordered like the pages.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class ChooseBookPageListener implements ViewPager.OnPageChangeListener {
    final ChooseBookActivity activity;

    ChooseBookPageListener(ChooseBookActivity activity){
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int selectedItem) {
        ((RadioButton)activity.orderGroup.getChildAt(selectedItem)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
