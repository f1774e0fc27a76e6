/*
 * Shows a swipeable gallery of image URLs passed in through the launching Intent, with one
 * ImageDetailFragment per page. onCreate reads the start index and URL list, builds the pager
 * adapter, sets a page indicator, registers a listener that keeps the indicator in step, and only
 * then jumps to the start page. The current page is written to the saved state under
 * STATE_POSITION.
 */
package com.kf5.sdk.system.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.system.fragment.ImageDetailFragment;

import java.util.List;

public class ImageActivity extends FragmentActivity {
    private static final String STATE_POSITION = "STATE_POSITION";
    private ViewPager mPager;
    private int pagerPosition;
    private List<String> mList;
    private TextView mTVIndicator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kf5_image_detail_pager);

        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        Intent intent = getIntent();

        pagerPosition = intent.getIntExtra("image_index", 0);
        // The "image_urls" extra must be present, because the toArray call below dereferences the
        // list.
        mList = intent.getStringArrayListExtra("image_urls");
        mPager = (ViewPager) findViewById(R.id.kf5_pager);
        mTVIndicator = (TextView) findViewById(R.id.kf5_indicator);

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mList.toArray(new String[mList.size()]));
        mPager.setAdapter(mAdapter);
        // The indicator starts out formatted with 1 and the page count, so five URLs give the
        // arguments 1 and 5.
        mTVIndicator.setText(getString(R.string.kf5_viewpager_indicator, 1, mPager.getAdapter().getCount()));
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is zero-based, so selecting the third page (arg0 = 2) shows 3.
                mTVIndicator.setText(getString(R.string.kf5_viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount()));

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // This runs after the listener is attached, so a non-zero start page can update the
        // indicator.
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Serves a fixed URL array, and getCount treats a null array as zero pages.
     */
    private static class ImagePagerAdapter extends FragmentPagerAdapter {

        private final String[] urls;

        private ImagePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position stays within 0 to urls.length - 1 because the pager asks only for indices
            // below getCount.
            return ImageDetailFragment.newInstance(urls[position]);
        }
    }
}
