/*
 * Scans barcodes with a ZXingScannerView that fills the fragment. The camera runs only between
 * onResume and onPause, and the fragment registers itself as the result handler on each resume.
 * Each decoded result goes to the optional StringPairCallback as its text and format name. The
 * preview then resumes two seconds later.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    ZXingScannerView scannerView;

    /**
     * May be null. Results are then dropped, but scanning still resumes.
     */
    StringPairCallback resultListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scannerView = new ZXingScannerView(getActivity());

        return scannerView;
    }

    public void setResultListener(StringPairCallback resultListener){
        this.resultListener = resultListener;
    }

    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        if (resultListener != null){
            String barcode = rawResult.getText();
            String type =  rawResult.getBarcodeFormat().toString();
            resultListener.onItemPicked(barcode,type);
        }

        // Wait 2 seconds to resume the preview.
        Handler handler = new Handler();
        // ZXingScannerView stops delivering results after a scan until resumeCameraPreview is
        // called, so this delayed call re-arms it.
        handler.postDelayed(new ScannerResumeRunnable(this), 2000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Register ourselves as a handler for scan results.
        scannerView.setResultHandler(this);
        // Start camera on resume
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop camera on pause
        scannerView.stopCamera();
    }
}
