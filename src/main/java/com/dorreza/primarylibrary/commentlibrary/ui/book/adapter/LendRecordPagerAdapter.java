package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.support.v4.app.as;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderedFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderingFragment;

/**
 * Desc  借阅记录
 */

public class LendRecordPagerAdapter extends as {

    /**
     * The array order sets page order, and its length sets the page count.
     */
    private Class[] fragmentClasses = new Class[]{
            OrderingFragment.class,
            OrderFragment.class,
            OrderedFragment.class
    };

    public LendRecordPagerAdapter(ah fm) {
        super(fm);

    }

    @Override
    public Fragment a(int position) {
        // The page fragment is built from the class name at that page index.
        return Fragment.a(FFApplication.instance.getApplicationContext(), fragmentClasses[position].getName());
    }

    @Override
    public int b() {
        return fragmentClasses.length;
    }
}
