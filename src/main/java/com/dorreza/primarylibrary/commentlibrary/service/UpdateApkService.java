/*
 * Downloads an APK whose address arrives as the "url" extra in onStart, shows progress in a custom
 * notification and launches the package installer when the download finishes. onStart skips URLs
 * that the DownloadManager already reports as in progress; otherwise it builds the notification
 * before startDownload, whose observer uses it. Notification id 18 is shared by the progress
 * updates and by the cancels on completion or error, and both of those end paths call stopSelf.
 */
package com.dorreza.primarylibrary.commentlibrary.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.download.DownLoadObserver;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.download.DownloadInfo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.download.DownloadManager;
import com.dorreza.primarylibrary.commentlibrary.util.FileUtils;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.io.File;

public class UpdateApkService extends Service {
	private Notification notification = null;
	private NotificationManager notificationManager = null;
	private long lastProgress = -1;

	private void initNotification() {
		notification = new Notification(R.drawable.ic_launcher, "下载提醒", System.currentTimeMillis());
		notification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.layout_update_app_progress);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private void startDownload(final String url) {
		lastProgress = -1;
		final String path = FileUtils.getDownloadPath(url);
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
		DownloadManager.getInstance().download(url, new DownLoadObserver() {

			@Override
			public void onComplete() {
				// The installer is launched from the application context before the service stops
				// itself.
				notificationManager.cancel(18);
				installApk(getApplication(), path);
				stopSelf();
			}

			@Override
			public void onError(Throwable e) {
				notificationManager.cancel(18);
				stopSelf();
			}

			@Override
			public void onNext(DownloadInfo downloadInfo) {

				if (downloadInfo.total > 0) {
					// Integer percent, e.g. 512 of 2048 bytes gives 25; the notification is
					// redrawn only when this value rises, and lastProgress starting at -1 lets the
					// first 0% update through.
					long progress = downloadInfo.progress * 100 / downloadInfo.total;
					if (progress > lastProgress) {
						lastProgress = progress;
						notification.contentView.setProgressBar(R.id.prg_bar, (int) downloadInfo.total, (int) downloadInfo.progress, false);
						notification.contentView.setTextViewText(R.id.tv_prog, "下载进度   " + progress + "%");
						notificationManager.notify(18, notification);

					}
				}

			}
		});
	}

	public void installApk(final Context context, final String filename) {
		File file = new File(filename);
		// Returns silently when the file is absent; FLAG_ACTIVITY_NEW_TASK is needed because the
		// activity is started from a non-activity context.
		if (!file.exists()) {
			return;
		}
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		
		context.startActivity(intent);

	}

	@Override
	public IBinder onBind(Intent arg0) {

		return null;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		DownloadManager.getInstance().clearMapData();
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		// A missing intent, a missing extra or an empty URL each stop the service; a URL that is
		// already downloading only shows a toast and starts nothing new.
		if (intent != null && intent.hasExtra("url")) {
			String url = intent.getStringExtra("url");
			if (TextUtils.isEmpty(url)) {
				stopSelf();
				return;
			}
			if (DownloadManager.getInstance().isAlready(url)) {
				ToastUtil.show("已经在下载");
			} else {
				initNotification();
				startDownload(url);
			}

		} else {
			stopSelf();
		}
	}

}
