/*
 * Shows the user's saved items as swipeable tabs. onCreate sets a translucent, white status bar,
 * inflates the layout and calls initViews. initViews builds the pager through setupViewPager and
 * links the TabLayout to it. The book and posting tabs are always present, but the book-list tab
 * is added only for user type 0, so tab positions differ between user types. Audio playback
 * through AudioPlayer is stopped whenever the tab changes or the activity pauses.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.collect;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CollectAllActivity  extends BaseFragmentActivity implements View.OnClickListener {
    private TabLayout tabLayout;

    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;

    private ImageView backBtn;

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(MyCollectFragment.newInstance(), "图书");
        // With user type 0 the tabs are 图书, 书单 and 帖子 at positions 0 to 2; otherwise 帖子 moves to
        // position 1 and there are only two tabs.
        if (SessionManager.getInstance().getUserType() == 0) {
            pagerAdapter.addFragment(MyBookListCollectFragment.newInstance(), "书单");
        }
        pagerAdapter.addFragment(MyPostingCollectFragment.newInstance(), "帖子");
        viewPager.setAdapter(pagerAdapter);
    }

    private void initViews(){
        backBtn = (ImageView) findViewById(R.id.backBtnId);
        backBtn.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.vp_comments);
        setupViewPager(viewPager);
        // Called after the adapter is set, so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //防止切換fragment後音频还在播放
                AudioPlayer.getInstance().stop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.backBtnId){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is only applied from API 19 (KITKAT). Both window changes
        // are made before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect_all);

        initViews();

    }
    @Override
    protected void onPause() {
        super.onPause();
        //页面进入后台情况
        AudioPlayer.getInstance().stop();
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills together, so index i
     * of one matches index i of the other. All fragments are added before the adapter is attached.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
