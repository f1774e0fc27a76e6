/*
 * Shows the barrier ranking as three tabs, class, grade and overall, each a ReadRankingFragment
 * built from a RankingTypeEnum number. RankPagerAdapter keeps the fragments and their tab titles
 * in two parallel lists filled by addFragment. TabLayout takes its labels from the adapter once
 * the pager has it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.RankingTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment.ReadRankingFragment;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.util.ArrayList;
import java.util.List;

public class BarrierRankingListActivity extends BaseFragmentActivity {

    private TitleBar2 titleBar;
    private ViewPager viewPager;

    private TabLayout tabLayout;


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    /**
     * The order of addFragment calls fixes the tab order: class ranking first, grade ranking
     * second, overall ranking third.
     */
    private void setupPager(ViewPager viewPage){

        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ReadRankingFragment.newInstance(RankingTypeEnum.CLASS_TYPE.getNo()), "班级排名");
        adapter.addFragment(ReadRankingFragment.newInstance(RankingTypeEnum.GRADE_TYPE.getNo()), "年级排名");
        adapter.addFragment(ReadRankingFragment.newInstance(RankingTypeEnum.TOTAL_TYPE.getNo()), "总排名");
        viewPage.setAdapter(adapter);

    }

    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setTitle("排行榜");
        titleBar.setBackgroundColor(getResources().getColor(R.color.rank_title_bg));
        titleBar.setTitleColor(getResources().getColor(R.color.white));

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Must follow setupPager: setupWithViewPager builds the tabs from the adapter already on
        // the pager and labels them with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep the normal status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_read_barrier_ranking_list);
        initViews();
    }

    /**
     * All fragments and titles are created up front and held for the adapter's lifetime. Index i
     * in both lists belongs to the same tab, and getCount follows the fragment list.
     */
    static class RankPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists together so their positions stay aligned. The adapter is not notified
         * here, so all fragments are added before setAdapter.
         */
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
