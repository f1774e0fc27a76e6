/*
 * Builds an AlertDialog on the Application context, titled with the version name and showing the
 * update reason as HTML, with buttons wired to the cancel and confirm listeners. It is shown as an
 * overlay window, and setCancelable2 sets after creation whether it can be cancelled.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Build;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;

class UpdateDialog {
    public final AlertDialog dialog;

    /**
     * Built on the Application context, so it needs the overlay window type that show sets.
     */
    public UpdateDialog(Application application, Version version, DownloadHelper helper) {
        // Built as not cancelable; callers choose the final setting through setCancelable2 before
        // show.
        this.dialog = new AlertDialog.Builder(application, R.style.Theme_System_Alert)
                .setTitle(version.versionName)
                .setMessage(Html.fromHtml(version.updateReason == null ? "" : version.updateReason))
                .setCancelable(false)
                .setNegativeButton("稍后", new UpdateCancelListener(this))
                .setPositiveButton("马上升级", new UpdateConfirmListener(this, helper, application, version))
                .create();
    }

    public void show() {
        Window window = this.dialog.getWindow();
        // Android O and later need TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_SYSTEM_ALERT. The type must be set before show.
        window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        try {
            this.dialog.show();
        } catch (Exception ex) {
            // Any failure from show is rethrown as IllegalArgumentException naming the overlay
            // permission, without the original exception attached.
            throw new IllegalArgumentException("Required '<uses-permission android:name=\"android.permission.SYSTEM_ALERT_WINDOW\" />' !");
        }

    }

    /**
     * Controls both back-key cancellation and cancellation on an outside touch.
     */
    public void setCancelable2(boolean flag) {
        this.dialog.setCancelable(flag);
    }

}
