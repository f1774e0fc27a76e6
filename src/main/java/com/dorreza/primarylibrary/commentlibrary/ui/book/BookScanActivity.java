package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.os.Bundle;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.SimpleScannerFragment;

public class BookScanActivity extends BaseFragmentActivity {
    /** Where the scan was asked for (web pages): the scanned code is searched in that screen. */
    public static final String EXTRA_SCAN_FROM = "extra_scan_from";
    public static final int SCAN_FROM_DEFAULT = 0;
    public static final int SCAN_FROM_MY_HOME = 1;
    /** What the scan is for: adding a book read nearby searches it to add. */
    public static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    public static final int SCAN_TYPE_ADD_BOOK = 1;

    /** The screen that searches the scanned code; the library's own search when no caller says otherwise. */
    Class<?> searchScreen() {
        if (getIntent().getIntExtra(EXTRA_SCAN_TYPE, -1) == SCAN_TYPE_ADD_BOOK) {
            return com.dorreza.primarylibrary.commentlibrary.ui.readtrain.AcBookSearchActivity.class;
        }
        int from = getIntent().getIntExtra(EXTRA_SCAN_FROM, -1);
        if (from == SCAN_FROM_MY_HOME) {
            return AcBookSearchActivity3.class;
        }
        return from == SCAN_FROM_DEFAULT ? AcBookSearchActivity2.class : SearchBookActivity.class;
    }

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
