package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.support.v4.app.as;

/**
 * Serves the activity's live `fragments` list. Any change to that list changes the count and the
 * pages given out here.
 */
class ChooseBookPagerAdapter extends as {

    final ChooseBookActivity activity;

    ChooseBookPagerAdapter(ChooseBookActivity activity, ah manager) {
        super(manager);

        this.activity = activity;
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }

    @Override
    public Fragment a(int position) {
        // The position must be below the size of `fragments`, or get() throws.
        return activity.fragments.get(position);
    }

}
