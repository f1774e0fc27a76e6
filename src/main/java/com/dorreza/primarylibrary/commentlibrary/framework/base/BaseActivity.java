/*
 * Base activity that stores the page name in requestTag once the platform onCreate has run, so
 * requestTag is null before then; the name is the simple class name unless getPageName is
 * overridden.
 */
package com.dorreza.primarylibrary.commentlibrary.framework.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有页面的基类：页面名，也用作本页网络请求的标签。
 */
public class BaseActivity extends AppCompatActivity {
    /** 本页发出的请求所带的标签，即 getPageName() */
    protected String requestTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTag = getPageName();
    }

    /** 页面名，子类可改写；默认是类名 */
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
