/*
 * Serves pager.imageViews to a ViewPager, one page per view, and uses each view itself as the page
 * key.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** The three reused image views of AdverPager: previous, current and next page. */
class AdverPagerAdapter extends PagerAdapter {
    final AdverPager pager;

    AdverPagerAdapter(AdverPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the identical view object, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pager.imageViews.get(position);
        // A view that is still attached is not added again, because addView throws for a child
        // that already has a parent.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
