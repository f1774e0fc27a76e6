/*
 * Serves ChooseBookActivity's fragments list to its ViewPager, giving the list size as the page
 * count and the fragment at each position, so the list must be filled before the adapter is set.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ChooseBookPagerAdapter extends FragmentPagerAdapter {

    final ChooseBookActivity activity;

    ChooseBookPagerAdapter(ChooseBookActivity activity, FragmentManager manager) {
        super(manager);

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

}
