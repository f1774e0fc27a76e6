/*
 * Supplies the pages of the lending record pager, one for each class in fragmentClasses, in array
 * order. Each page is created by instantiating its class by name with the application context.
 * Every listed fragment class therefore needs a public no-argument constructor.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderedFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderingFragment;

/**
 * Desc  借阅记录
 */

public class LendRecordPagerAdapter extends FragmentPagerAdapter {

    private Class[] fragmentClasses = new Class[]{
            OrderingFragment.class,
            OrderFragment.class,
            OrderedFragment.class
    };

    public LendRecordPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(FFApplication.instance.getApplicationContext(), fragmentClasses[position].getName());
    }

    @Override
    public int getCount() {
        // The page count follows the array, so adding a class to it adds a page.
        return fragmentClasses.length;
    }
}
