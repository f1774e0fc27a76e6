/*
 * Shows a one-time guide of four swipeable images and records in shared preferences that it has
 * been seen. The static isGuideNeeded and markGuideShown read and write the same flag, so a caller
 * can check it before opening this screen, and onCreate clears it as soon as the screen is built.
 * onCreate inflates one page view per image into pageViews, the inner adapter hands those views to
 * the pager, and the scroll callback shows the close button only on the last page.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;

public class GuideActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    private ViewPager guidePager;
    private Button closeButton;
    private ArrayList<View> pageViews;

    /**
     * Defaults to true when the flag was never written, so a fresh install reports that the guide
     * is needed until markGuideShown runs.
     */
    public static boolean isGuideNeeded(Context context) {
        SharedPreferences preference = context.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        return preference.getBoolean("app_guide_activity", true);
    }

    public static void markGuideShown(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("app_guide_activity", false);
        // commit writes synchronously, so the flag is stored before the method returns.
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        guidePager = (ViewPager) findViewById(R.id.guidePages);
        closeButton = (Button) findViewById(R.id.btn_close_guide);
        // Clearing the flag here means the guide counts as shown even if the user leaves before
        // the last page.
        markGuideShown(this);

        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.app_guide_1);
        images.add(R.drawable.app_guide_2);
        images.add(R.drawable.app_guide_3);
        images.add(R.drawable.app_guide_4);

        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        for (int imageId : images) {
            View pageView = inflater.inflate(R.layout.activity_guide_page, null);
            ((ImageView) pageView.findViewById(R.id.guide_page_imageView)).setImageResource(imageId);
            pageViews.add(pageView);
        }

        guidePager.setAdapter(new PageAdapter());
        guidePager.setOnPageChangeListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With four pages the last index is 3; while dragging, position is the page at the left
        // edge, so the button appears once page 3 is reached and hides again as soon as a drag
        // back exposes page 2.
        if (position == pageViews.size() - 1) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the views built in onCreate rather than new ones: instantiateItem adds the stored
     * view and returns it as the page key, which is why isViewFromObject compares by identity, and
     * destroyItem removes the same stored view by position.
     */
    class PageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }
        @Override
        public int getCount() {
            return pageViews.size();
        }
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
