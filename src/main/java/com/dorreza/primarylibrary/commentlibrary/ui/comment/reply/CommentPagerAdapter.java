/*
 * Supplies the two fixed pages of the my-comments pager from an array built when the adapter is
 * created, so each position returns the same fragment instance on every call.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment.MyCommentsFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment.ReceiverReplysFragment;

/**
 * 我的评论页的两页：0 收到的回复，1 我的评论（与单选按钮的顺序一致）
 */
public class CommentPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] pages = {new ReceiverReplysFragment(), new MyCommentsFragment()};

    public CommentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
