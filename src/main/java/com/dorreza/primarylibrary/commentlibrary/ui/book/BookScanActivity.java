package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.os.Bundle;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.SimpleScannerFragment;

public class BookScanActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_scan);
        SimpleScannerFragment scanner = (SimpleScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);
        // The fragment is found through the layout's scanner_fragment id. If the layout lacks it,
        // this call throws.
        scanner.setResultListener(new ScanResultListener(this));
    }
}
