/*
 * Handles system download-complete broadcasts for update packages. Downloads whose ids are not in
 * DownloadHelper's static set are ignored. For the rest, it reads the local file path from
 * DownloadManager and launches the system package installer only when the file ends in .apk and
 * matches this app's package name and signing certificates. DownloadRegistrar creates and
 * registers it.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

// 文件下载回调
class DownloadCompleteReceiver extends BroadcastReceiver {
    final DownloadRegistrar registrar;

    DownloadCompleteReceiver(DownloadRegistrar registrar) {
        super();
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra yields -1.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // Completion broadcasts arrive for other downloads too; only ids enqueued by
        // DownloadHelper go on.
        if (!DownloadHelper.downloadIds.contains(downloadId)) {
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The cursor is closed in the finally block on every path, including the early returns
        // below.
        Cursor c = dm.query(query);
        try {
            // An empty cursor means no record for this id, and nothing is done.
            if (c.moveToFirst()) {
                String fileUrl = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                if (!fileUrl.endsWith(".apk")) {
                    return;
                }
                // The APK must pass the package and signature check before any install prompt is
                // shown.
                if (!matchesInstalledPackage(context, fileUrl)) {
                    return;
                }

                Intent acIntent = new Intent(Intent.ACTION_VIEW);
                acIntent.setDataAndType(Uri.fromFile(new File(fileUrl)), "application/vnd.android.package-archive");
                // NEW_TASK is required because the activity is started from a receiver context,
                // not from an activity.
                acIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(acIntent);
            }

        } finally {
            c.close();
        }
    }

    /**
     * Returns true only when the archive parses, its package name equals this app's, and both
     * certificate arrays are non-empty and hold the same set. Example: same package name but a
     * different certificate gives false.
     */
    private static boolean matchesInstalledPackage(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] expected = installed.signatures;
            Signature[] actual = archive.signatures;
            if (expected == null || actual == null || expected.length == 0 || actual.length == 0) {
                return false;
            }
            // Comparing as sets ignores the order and duplicates of the signature entries.
            return new HashSet<Signature>(Arrays.asList(expected)).equals(new HashSet<Signature>(Arrays.asList(actual)));
        } catch (PackageManager.NameNotFoundException e) {
            // Without an installed entry to compare against, the archive is rejected.
            return false;
        }
    }
}
