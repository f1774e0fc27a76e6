package com.valnora.StarPlan.Parent.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The unfinished-work pages of the home tab, read from the fragment's taskViews (none until the
 * first answer).
 */
class TaskPagerAdapter extends PagerAdapter {
    final ReadPlanHomeFragment fragment;

    TaskPagerAdapter(ReadPlanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // There are zero pages while taskViews is null, so the pager can be attached before the
        // first answer arrives.
        return fragment.taskViews == null ? 0 : fragment.taskViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, since instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = fragment.taskViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // A new list replaces every page, so old pages are never kept.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
