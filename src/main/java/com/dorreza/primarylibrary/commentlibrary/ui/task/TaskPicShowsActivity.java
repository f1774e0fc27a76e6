/*
 * Reads the picture list, the "net" flag and the start index from the intent, then fills a
 * ViewPager with one ImageView per picture, loading each from the web or from a local file. The
 * counter is set once after the start page is chosen and again on each page change.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;

/**
 * Pages through a work's pictures from the one at "index" (the first if none), showing "n/total".
 * With "net" 1 the paths are web addresses, otherwise local files.
 */
public class TaskPicShowsActivity extends BaseFragmentActivity {
    /**
     * Never null after onCreate. A missing "selectPics" extra becomes an empty list, so the pager
     * and the counter see zero pictures.
     */
    ArrayList<String> pictures;
    boolean net;
    TextView indexText;

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_pic_shows);
        pictures = getIntent().getStringArrayListExtra("selectPics");
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        // Only the value 1 selects web loading; a missing extra or any other value means local
        // files.
        net = getIntent().getIntExtra("net", 0) == 1;
        indexText = (TextView) findViewById(R.id.tv_index);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.vp_pics);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so a page
                // matches its view by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(TaskPicShowsActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (net) {
                    ImageLoader2.displayImage(view, pictures.get(position));
                } else {
                    ImageLoader2.displayLocal(TaskPicShowsActivity.this, view, pictures.get(position));
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager clamps the index to the pictures it has, so a start of 5 with two pictures
        // opens the second page. Passing false jumps there without scrolling.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        // Reading the index from the pager rather than from the extra shows the clamped page. This
        // call is needed because the listener reports only a change of page, and opening on page 0
        // fires no selection.
        showIndex(pager.getCurrentItem());
    }

    void showIndex(int position) {
        // The counter is 1-based: position 1 of two pictures reads "2/2". With no pictures it is
        // empty.
        indexText.setText(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
    }
}
