/*
 * Shows borrowing records as pages in a ViewPager, kept in step with a row of radio-button tabs.
 * Tab changes go to LendRecordTabListener and page swipes go to LendRecordPageListener. Both are
 * built on this activity and reach viewPager and tabGroup through its package-level fields. The
 * title bar's left button goes to LendRecordBackClickListener.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.LendRecordPagerAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;

public class LendRecordActivity extends BaseFragmentActivity {

    ViewPager viewPager;
    RadioGroup tabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lendrecord);

        initViews();
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_orders);
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setOnLeftNavClickListener(new LendRecordBackClickListener(this));

        tabGroup = (RadioGroup) findViewById(R.id.rg_orders);
        tabGroup.setOnCheckedChangeListener(new LendRecordTabListener(this));

        LendRecordPagerAdapter pagerAdapter = new LendRecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new LendRecordPageListener(this));

        // Checking the first tab fires the tab listener. It is done last so the pager already has
        // its adapter and page listener when that happens.
        RadioButton initButton = (RadioButton) tabGroup.getChildAt(0);
        initButton.setChecked(true);
    }

}
