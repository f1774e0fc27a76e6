/*
 * Click handler for the update dialog's later button; it cancels the dialog through the
 * DialogInterface passed to onClick.
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    UpdateCancelListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
