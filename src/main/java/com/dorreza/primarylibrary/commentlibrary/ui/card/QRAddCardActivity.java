/*
 * Adds a card for a student by scanning a QR code. onCreate reads the student id from the "id"
 * extra and connects the SimpleScannerFragment to ScanResultListener. The scanned value reaches
 * submitPassword, which rejects empty input and otherwise sends an AddCardReq holding the student
 * id and the password. AddCardListener closes the screen on success.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.StringRes;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AddCardReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.SimpleScannerFragment;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

public class QRAddCardActivity extends com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity {

    /**
     * Boxed from getLongExtra, so it is 0, never null, when the extra is missing.
     */
    private Long studentId;

    void submitPassword(String str) {
        // TextUtils.isEmpty is true for both null and "". Either case shows the
        // code_get_fail_from_code toast and sends no request.
        if (TextUtils.isEmpty(str)) {
            ToastUtil.showToast(getString(StringRes.code_get_fail_from_code));
            return;
        }
        AddCardReq addCardReq = new AddCardReq();
        addCardReq.id = this.studentId;
        addCardReq.password = str;
        // Unlike getCard and invalidCard, addCard also receives this activity.
        CommonAppModel.addCard(this, addCardReq, new AddCardListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_qr);
        ImageLoader.setupActivity(this);
        // A missing "id" extra yields 0, which is then sent as the student id.
        this.studentId = Long.valueOf(getIntent().getLongExtra("id", 0));
        ((SimpleScannerFragment) getSupportFragmentManager().findFragmentById(ResourceIds.scanner_fragment)).setResultListener(new ScanResultListener(this));
    }
}
