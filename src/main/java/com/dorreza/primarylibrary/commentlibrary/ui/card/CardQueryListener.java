package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.view.View;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UnCardResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

/**
 * Renders the result of a card lookup onto QRActivity's package-private views. On success it
 * stores the card on the activity, shows the title bar's right button, hides the activate button,
 * draws the QR code from the card password and shows the card number. Otherwise it shows the
 * failure image, hides the number and the right button, and offers activation. onFailed does
 * nothing, so a network error leaves the screen unchanged.
 */
class CardQueryListener implements HttpResultListener {
    final QRActivity activity;

    CardQueryListener(QRActivity activity2) {
        this.activity = activity2;
    }

    public void showCard(UnCardResponseVo card) {
        if (card.isSuccess()) {
            this.activity.titleBar.setRightButtonVisibility(View.VISIBLE);
            this.activity.activateButton.setVisibility(View.GONE);
            // activity.card is set only here. It is the value ReportLostClickListener later hands
            // to QRLostActivity.
            this.activity.card = card;
            ImageLoader.showQrCode(card.getShinyCard().getPassword(), this.activity.qrCodeImage);
            this.activity.cardNumText.setVisibility(View.VISIBLE);
            this.activity.cardNumText.setText("卡号：" + card.getShinyCard().getSn());
            return;
        }
        this.activity.qrCodeImage.setImageResource(R.drawable.me_barcode_failure);
        // INVISIBLE, unlike GONE, keeps the card-number view's space in the layout.
        this.activity.cardNumText.setVisibility(View.INVISIBLE);
        this.activity.activateButton.setVisibility(View.VISIBLE);
        this.activity.titleBar.setRightButtonVisibility(View.GONE);
    }

    @Override
    public void onSuccess(BaseResponseVo obj) {
        showCard((UnCardResponseVo) obj);
    }

    @Override
    public void onFailed(Exception ex, String message) {
    }
}
