/*
 * Keeps two static counters, each bumped and logged with its new value under the UpdateManager
 * tag; e.g. the third onCheckUpdate call logs checkUpdate 3.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;

/**
 * 自动更新的统计：记下初始化和检查更新的次数
 */
final class UpdateStats {
    static int initCount;
    static int checkCount;

    private UpdateStats() {
    }

    static void onInit() {
        initCount++;
        AppLogger.log("UpdateManager", "init " + initCount);
    }

    static void onCheckUpdate() {
        checkCount++;
        AppLogger.log("UpdateManager", "checkUpdate " + checkCount);
    }
}
