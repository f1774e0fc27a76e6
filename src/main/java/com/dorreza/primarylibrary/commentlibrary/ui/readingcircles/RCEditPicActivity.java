/*
 * Builds one PictureTagLayout2 page per picture up front from the data extra, and sets each page
 * editable or not from IS_EDIT. An inline adapter hands those same view instances to a ViewPager.
 * A page-change listener and the starting index keep the counter text in step with the page on
 * screen. addLabel writes into the page the pager shows at that moment.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicSiteVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.labelview.PictureTagLayout2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a post's pictures ("data", from "index") with their labels; with IS_EDIT a tap adds
 * a label (LabelDialog), a tap on a label removes it and a drag moves it.
 */
public class RCEditPicActivity extends BaseActivity {

    /**
     * One page per picture, in the same order as pics; the pager adapter and addLabel both index
     * into it by pager position.
     */
    private final List<PictureTagLayout2> pages = new ArrayList<>();
    private List<PostsPicVo> pics;
    private ViewPager pager;
    private TextView countText;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_edit_pic);
        pics = (List<PostsPicVo>) getIntent().getSerializableExtra("data");
        // A missing extra becomes an empty list, which leaves the pager with no pages.
        if (pics == null) pics = new ArrayList<>();
        boolean isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        for (PostsPicVo pic : pics) {
            PictureTagLayout2 page = new PictureTagLayout2(this);
            page.setEditable(isEdit);
            page.setData(pic);
            pages.add(page);
        }
        countText = (TextView) findViewById(R.id.pic_count);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager = (ViewPager) findViewById(R.id.pic_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returning the page itself lets isViewFromObject be a plain identity check;
                // destroyItem removes the same view again.
                container.addView(pages.get(position));
                return pages.get(position);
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
                showCount(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // index defaults to 0. ViewPager does not call onPageSelected when the index is already
        // the current page, as with the default 0, so the counter is set directly.
        int index = getIntent().getIntExtra("index", 0);
        pager.setCurrentItem(index);
        showCount(index);
    }

    private void showCount(int position) {
        // Shown counting from 1: the third of five pictures reads 3/5.
        countText.setText((position + 1) + "/" + pages.size());
    }

    /** Adds a label from LabelDialog to the picture on screen. */
    public void addLabel(PostsPicSiteVo info) {
        // Without pictures there is no current page to label.
        if (pages.isEmpty()) return;
        pages.get(pager.getCurrentItem()).addLabel(info);
    }
}
