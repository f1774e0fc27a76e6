/*
 * Lazily created singleton that stores the web test's result string through PrefsUtil under
 * KEY_TestResult.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;

/**
 * 网页测评交来的结果，存在设置 KEY_TestResult 里（WebPageOpener.getToken 读它）。
 */
public class TestResultManager {
    private static TestResultManager instance;

    public static synchronized TestResultManager getInstance() {
        if (instance == null) instance = new TestResultManager();
        return instance;
    }

    public void saveTestResult(String data) {
        // Each call replaces the previously stored result.
        PrefsUtil.putString2(FFApplication.appContext, "KEY_TestResult", data);
    }
}
