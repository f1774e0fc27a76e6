/*
 * Activity base that, when told the current student changed, calls refresh on each attached
 * BaseFragment; a false argument does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.framework.base;

import android.app.Fragment;

/**
 * 按当前学生显示内容的页面基类：切换学生后让本页的各个 BaseFragment 重新加载。
 */
public class BaseWorkFragmentActivity extends BaseFragmentActivity {

    public void notifyStudentChanged(boolean changed) {
        if (!changed) return;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).refresh();
            }
        }
    }
}
