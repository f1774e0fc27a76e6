/*
 * Resumes SimpleScannerFragment's camera preview and passes the fragment again as the result
 * handler. It is posted after each scan.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

class ScannerResumeRunnable implements Runnable {
  final SimpleScannerFragment fragment;

  ScannerResumeRunnable(SimpleScannerFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void run() {

    fragment.scannerView.resumeCameraPreview(fragment);

  }
}
