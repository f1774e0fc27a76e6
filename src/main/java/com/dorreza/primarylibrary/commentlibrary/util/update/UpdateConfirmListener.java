/*
 * Click handler for the update dialog's upgrade button. It enqueues the APK download through
 * DownloadHelper using the application context and then cancels the dialog. Installation happens
 * later in DownloadCompleteReceiver.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.app.Application;
import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;
    final DownloadHelper helper;
    final Application application;
    final Version version;

    UpdateConfirmListener(UpdateDialog dialog, DownloadHelper helper, Application application, Version version) {
        this.dialog = dialog;
        this.helper = helper;
        this.application = application;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Enqueue runs before cancel, so the download is requested even though the dialog then
        // closes.
        helper.enqueue(application, version);
        dialogInterface.cancel();
    }
}
