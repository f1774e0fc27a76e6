/*
 * Puts a ZXingScannerView into layout_scanner. The camera runs from onResume to onPause, with this
 * activity as the result handler. Each decoded text goes to handleCode, which sends it as the
 * activation code through ParentApi.activateStudent. On success the returned student, with the
 * code copied in, is sent to AddKindsInfoActivity2 and this screen finishes. A rejection or a
 * failed request resumes the preview so the next code can be scanned.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivateStudentReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivateStudentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.google.zxing.Result;
import com.nornerio.StarPlan.Parent.R;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a student's activation QR code; the code is activated as one typed on the code screen, and
 * a success opens the student's details.
 */
public class ScanQRActivity extends BaseFragmentActivity implements ZXingScannerView.ResultHandler {

    ZXingScannerView scannerView;

    @Override
    protected String getPageName() {
        // Reports the class's simple name, "ScanQRActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
        new TitleBar2(this).setTitle("扫码激活");
        scannerView = new ZXingScannerView(this);
        ((FrameLayout) findViewById(R.id.layout_scanner)).addView(scannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on each resume, before the camera starts.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera in onPause frees it while this screen is not in front.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // After delivering a result the scanner waits for resumeCameraPreview, which handleCode
        // calls only when activation did not succeed.
        handleCode(rawResult.getText());
    }

    /** Activates the scanned code; a failed activation scans again. */
    void handleCode(String code) {
        final ActivateStudentReq req = new ActivateStudentReq();
        // A null code is sent as an empty string; otherwise surrounding whitespace is trimmed.
        // Example: " AB12\n" is sent as "AB12".
        req.activationCode = code == null ? "" : code.trim();
        showLoading();
        ParentApi.activateStudent(req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                hideLoading();
                // The listener is untyped, so the reply arrives as BaseResponseVo and is cast to
                // the activation response type.
                ActivateStudentResponseVo response = (ActivateStudentResponseVo) responseVo;
                if (response.isSuccess()) {
                    StudentActivateVo studentVo = response.getStudentActivateVo();
                    // The code is copied into the returned student so the next screen receives it
                    // together with the student in "DATA".
                    studentVo.activationCode = req.activationCode;
                    Intent intent = new Intent(ScanQRActivity.this, AddKindsInfoActivity2.class);
                    intent.putExtra("DATA", studentVo);
                    intent.putExtra("IS_SHOW_CHECKDIALOG", true);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(response.getStatusMsg());
                    // For a rejection the server's message is shown first, then scanning resumes
                    // with this activity as handler.
                    scannerView.resumeCameraPreview(ScanQRActivity.this);
                }
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                hideLoading();
                // For a failed request scanning resumes without any message.
                scannerView.resumeCameraPreview(ScanQRActivity.this);
            }
        });
    }
}
