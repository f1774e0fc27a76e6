/*
 * Hosts a ViewPager of comment fragments together with a RadioGroup of tabs, and keeps the two in
 * step both ways. CommentTabCheckListener moves the pager when a tab is checked, and
 * CommentPageChangeListener checks the tab matching the selected page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.reply.CommentPagerAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;

public class CommentListActivity extends BaseFragmentActivity {

    ViewPager viewPager;
    RadioGroup tabGroup;
    private void initViews(){
        viewPager = (ViewPager) findViewById(ResourceIds.vp_comments);
        TitleBar topBar  = (TitleBar) findViewById(ResourceIds.tb);
        topBar.setOnLeftNavClickListener(new CommentBackClickListener(this));

        tabGroup = (RadioGroup) findViewById(ResourceIds.rg_comments);
        tabGroup.setOnCheckedChangeListener(new CommentTabCheckListener(this));

        viewPager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new CommentPageChangeListener(this));
        // Checking the first tab runs CommentTabCheckListener, which calls setCurrentItem, so the
        // adapter must already be set above. The child order of the tab group must match the page
        // indices used by both listeners.
        RadioButton button = (RadioButton)tabGroup.getChildAt(0);
        button.setChecked(true);
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_commentlist);
        initViews();
    }

}
