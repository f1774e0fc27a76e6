/*
 * Base fragment that sets requestTag from the page name in onCreate and offers empty refresh and
 * onFragmentShow hooks for subclasses. onFragmentShow fires from setUserVisibleHint or from
 * onResume, whichever call finds the fragment both resumed and marked visible.
 */
package com.dorreza.primarylibrary.commentlibrary.framework.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类：保存填充好的 rootView（视图重建时复用），页面名兼作请求标签，
 * 以及刷新、显示给用户时的回调。
 */
public class BaseFragment extends Fragment {
    protected View rootView;
    /** 本页发出的请求所带的标签，即 getPageName() */
    protected String requestTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTag = getPageName();
    }

    /** 页面名，子类可改写；默认是类名 */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** 重新加载本页数据，由宿主页面调用 */
    public void refresh() {
    }

    /** 本页显示给用户时调用（翻到这一页或回到前台） */
    public void onFragmentShow() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint set before the fragment is resumed does not fire the hook here; onResume fires it
        // later, once the hint is true.
        if (isVisibleToUser && isResumed()) {
            onFragmentShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFragmentShow();
        }
    }
}
