/*
 * Passes a scanner result to QRAddCardActivity.submitPassword. The name argument is used as the
 * password, and qrcode is ignored.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.StringPairCallback;

class ScanResultListener implements StringPairCallback {
    final QRAddCardActivity activity;

    ScanResultListener(QRAddCardActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemPicked(String name, String qrcode) {
        this.activity.submitPassword(name);
    }
}
