/*
 * Copies the reason picked in ReasonDialog into QRLostActivity's reasonText, where submit later
 * reads and trims it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import com.dorreza.primarylibrary.commentlibrary.widget.ReasonCallback;

class ReasonSelectListener implements ReasonCallback {
    final QRLostActivity activity;

    ReasonSelectListener(QRLostActivity qRLostActivity) {
        this.activity = qRLostActivity;
    }

    @Override
    public void onItemSelected(String reason) {
        this.activity.reasonText.setText(reason);
    }
}
