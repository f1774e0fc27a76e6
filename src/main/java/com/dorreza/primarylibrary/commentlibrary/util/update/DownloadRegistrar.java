package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

// 注册事件
class DownloadRegistrar {
    /**
     * Created once, so registering again would pass the same receiver object.
     */
    private final BroadcastReceiver receiver = new DownloadCompleteReceiver(this);

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        // Registers on the application context so the receiver is not tied to any one activity.
        // From Android 14 on (target 34) a receiver must say whether other apps may reach it: the
        // completion broadcast comes from the download provider, so it is exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }
}
