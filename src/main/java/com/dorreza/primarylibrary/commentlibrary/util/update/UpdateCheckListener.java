/*
 * Handles the version-check response requested by UpdateManager.checkUpdate. It compares the
 * installed versionCode with the response's lowest and internal version numbers. Below the lowest
 * it shows an UpdateDialog that cannot be cancelled. Otherwise, below the internal number only, it
 * shows one that can be cancelled. Failed requests do nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.VersionResponseVo;

class UpdateCheckListener implements HttpResultListener {
    final UpdateManager manager;

    UpdateCheckListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        // The response is assumed to be a VersionResponseVo; any other type throws
        // ClassCastException.
        handleVersion((VersionResponseVo)result);
    }

    @Override
    public void onFailed(Exception ex, String message) {

    }

    public void handleVersion(VersionResponseVo version) {
        if (!version.isSuccess()) {
            return;
        }

        // If the package lookup fails this stays 0, so any positive lowest version forces the
        // update.
        int currentVersionCode = 0;
        try {
            PackageInfo pi = manager.application.getPackageManager().getPackageInfo(manager.application.getPackageName(), 0);
            currentVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("UpdateManager", e.getMessage());
        }

        // 如果当前版本低于最小版本号，则强制更新
        if (currentVersionCode < version.getLowestVersion()) {
            // Example: installed 5, lowest 6 gives a forced dialog, and the return skips the
            // optional check below.
            Version update = new Version(version.getExternalVersion(), version.getUpdateReason(), version.getDownloadUrl(), version.getLowestVersion());
            // The dialog uses the application context; UpdateDialog.show gives it the overlay
            // window type needed to appear without an activity.
            final UpdateDialog dialog = new UpdateDialog(manager.application, update, manager.downloadHelper);
            dialog.setCancelable2(false);
            dialog.show();
            return;
        }

        // 如果当前版本低于内部版本号，则允许关闭更新
        if (currentVersionCode < version.getInternalVersion()) {
            // Example: installed 7, lowest 6, internal 8 gives a cancelable dialog; installed 8
            // shows nothing.
            Version update = new Version(version.getExternalVersion(), version.getUpdateReason(), version.getDownloadUrl(), version.getLowestVersion());
            final UpdateDialog dialog = new UpdateDialog(manager.application, update, manager.downloadHelper);
            dialog.setCancelable2(true);
            dialog.show();
        }

    }
}
