/*
 * Opens QRLostActivity from QRActivity's title-bar button. It passes the card from the last
 * successful lookup under the "QRSN" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.content.Intent;
import android.view.View;

class ReportLostClickListener implements View.OnClickListener {
    final QRActivity activity;

    ReportLostClickListener(QRActivity qRActivity) {
        this.activity = qRActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, QRLostActivity.class);
        // card is set only when a lookup succeeds, and the button is hidden after a failed lookup.
        intent.putExtra("QRSN", this.activity.card);
        this.activity.startActivity(intent);
    }
}
