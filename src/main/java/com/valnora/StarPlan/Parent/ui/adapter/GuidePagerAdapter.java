/*
 * Gives the guide pager one PageFragment per entry in IMAGES, passing the drawable id to the page
 * in its arguments under "image". The page count is the array's length, four here, and the array
 * order is the page order.
 */
package com.valnora.StarPlan.Parent.ui.adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nornerio.StarPlan.Parent.R;

/**
 * The guide's pages: one fragment per guide picture.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {
    /**
     * Adding or removing an entry here adds or removes a guide page; no other change is needed.
     */
    static final int[] IMAGES = {R.drawable.app_guide_1, R.drawable.app_guide_2, R.drawable.app_guide_3, R.drawable.app_guide_4};

    final Context context;

    public GuidePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so a
        // new page is built each time it asks.
        Fragment page = new PageFragment();
        Bundle args = new Bundle();
        // The drawable id is passed in arguments rather than a constructor, so it is still there
        // when the system recreates the fragment.
        args.putInt("image", IMAGES[position]);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    /** One full-page guide picture. */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the page view itself.
            View view = inflater.inflate(R.layout.activity_guide_page, container, false);
            ((ImageView) view.findViewById(R.id.guide_page_imageView)).setImageResource(getArguments().getInt("image"));
            return view;
        }
    }
}
