/*
 * Starts an update download with the system DownloadManager, titled with the version name. Each
 * returned id goes into a static set that DownloadCompleteReceiver checks, so only these downloads
 * lead to an install prompt.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

// 下载管理
class DownloadHelper {
    /**
     * Shared with DownloadCompleteReceiver, which reads it on each completion broadcast.
     */
    static final Set<Long> downloadIds = new HashSet<>();

    public long enqueue(Context context, Version version) {
        DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(version.downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(version.versionName);
        long downloadId = dm.enqueue(request);
        // The id is recorded only after enqueue returns it.
        downloadIds.add(downloadId);

        return downloadId;
    }
}
