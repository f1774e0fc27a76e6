/*
 * Shows reading-achievement rankings in three tabs, by class, grade and in total, each a
 * ReadRankingFragment built from a RankingTypeEnum number. onCreate sets the translucent status
 * bar on API 19 and above and the layout, then initViews styles the title bar, fills the ViewPager
 * and binds the TabLayout, which takes its tab labels from the adapter's page titles.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.RankingTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment.ReadRankingFragment;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.util.ArrayList;
import java.util.List;

public class ReadRankingListActivity extends BaseFragmentActivity {
    private TitleBar2 titleBarHelper;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_read_ranking_list);
        initViews();

    }

    /**
     * Tab order follows the order of addFragment calls, so position 0 is the class ranking and
     * position 2 the total ranking.
     */
    private void setupPager(ViewPager viewPager) {
        RankingPagerAdapter adapter = new RankingPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ReadRankingFragment.newInstance(RankingTypeEnum.CLASS_TYPE.getNo()), "班级排名");
        adapter.addFragment(ReadRankingFragment.newInstance(RankingTypeEnum.GRADE_TYPE.getNo()), "年级排名");
        adapter.addFragment(ReadRankingFragment.newInstance(RankingTypeEnum.TOTAL_TYPE.getNo()), "总排名");
        viewPager.setAdapter(adapter);

    }

    /**
     * The pager gets its adapter before setupWithViewPager, because the tabs are built from the
     * adapter's count and page titles.
     */
    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBarHelper = new TitleBar2(this);
        titleBarHelper.setTitle("悦成就排行榜");
        titleBarHelper.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBarHelper.setTitleColor(getResources().getColor(R.color.white));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Keeps fragments and titles in two parallel lists that share an index; every add happens
     * before the adapter is attached, and getCount follows the fragments list.
     */
    static class RankingPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public RankingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instances built up front; FragmentPagerAdapter asks for an item only when
         * that page's fragment is not already held by the fragment manager.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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
