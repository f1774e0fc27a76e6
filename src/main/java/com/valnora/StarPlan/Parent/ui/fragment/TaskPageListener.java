/*
 * Copies each newly selected task page index into the fragment's currentPage, so the left and
 * right arrow buttons step from the page the user swiped to.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.support.v4.view.ViewPager;

class TaskPageListener implements ViewPager.OnPageChangeListener{

    final ReadPlanHomeFragment fragment;

    TaskPageListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        fragment.currentPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
