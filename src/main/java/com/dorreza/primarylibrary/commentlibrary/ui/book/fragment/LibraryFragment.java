/*
 * Builds the library's main screen: a title bar fitted under the status bar, a ViewPager with a
 * Recomand2Fragment page and a SortFragment page, and a RadioGroup of tabs for them. The views are
 * built once per instance, when rootView is still null. Later calls hand back the same view tree.
 * Swipes, tab checks and the interest button each go to a listener object that is given this
 * fragment.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书馆、书库主Fragment
 */
public class LibraryFragment extends BaseFragment {

    Recomand2Fragment recomandFragment;
    RadioGroup sortGroup;

    ViewPager viewPager;//装载推荐和分类Fragment
    /**
     * Filled in initViews before the pager adapter is made: index 0 holds the recommend page and
     * index 1 the sort page.
     */
    List<BaseFragment> fragments = new ArrayList<>();//推荐和分类Fragment集合
    FragmentPagerAdapter pagerAdapter;//对应推荐和分类Fragment的适配器

    TextView interestButton;//标签按钮

    private void initViews(LayoutInflater inflater) {//初始化视图和事件

        rootView = inflater.inflate(R.layout.fragment_library, null);//填充视图
        viewPager = (ViewPager) rootView.findViewById(ResourceIds.vp_content);//获取ViewPager控件

        View titleView = rootView.findViewById(ResourceIds.title_bar);

        StatusBarUtil2.fitTitleBar(getActivity(), titleView);

        recomandFragment = new Recomand2Fragment();

        SortFragment sortFragment = new SortFragment();

        fragments.add(recomandFragment);//将两个Fragment添加到列表中
        fragments.add(sortFragment);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new LibraryPagerAdapter(this, getChildFragmentManager());//初始化适配器

        viewPager.setAdapter(pagerAdapter);//为ViewPager设置适配器

        sortGroup = (RadioGroup) rootView.findViewById(ResourceIds.rg_sort);//获取单选按钮，也就是那种两个推荐分类切换的控件


        viewPager.addOnPageChangeListener(new LibraryPageChangeListener(this));//设置Fragment切换事件

        interestButton = (TextView) rootView.findViewById(ResourceIds.btn_interest);//标签按钮
        interestButton.setOnClickListener(new LibraryClickListener(this));

        sortGroup.setOnCheckedChangeListener(new LibraryTabCheckListener(this));



        ((RadioButton) sortGroup.getChildAt(0)).setChecked(true);//设置第一个RadioButton选中状态
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {

            initViews(inflater);

        } else {

            // A View can have only one parent, so the cached rootView is detached from its last
            // container before it is returned again. removeAllViews clears every child of that
            // parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeAllViews();
            }
        }

        return rootView;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }
}
