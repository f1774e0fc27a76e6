package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;
import android.os.Bundle;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SxjAcSearchBooksResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SxjSearchAcBookReq;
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

    /**
     * Opens the search screen for the scanned code. The daily-reading searches skip the search their
     * code would start and list the books their caller found ("search_books_data"), so the code is
     * searched here first, as their own searchBooks does.
     */
    void openSearch(final Intent search) {
        Class<?> screen = searchScreen();
        if (screen != AcBookSearchActivity2.class && screen != AcBookSearchActivity3.class) {
            startActivity(search);
            finish();
            return;
        }
        SxjSearchAcBookReq req = new SxjSearchAcBookReq();
        req.barcode = search.getStringExtra("extra_code");
        HttpResultListener<SxjAcSearchBooksResponseVo> listener = new HttpResultListener<SxjAcSearchBooksResponseVo>() {
            @Override
            public void onSuccess(SxjAcSearchBooksResponseVo result) {
                if (result.isSuccess()) {
                    search.putExtra("search_books_data", (java.io.Serializable) result.getStudentBookVoArr());
                }
                onFailed(null, null);
            }

            /** Without an answer the screen opens with the code alone, as before. */
            @Override
            public void onFailed(Exception e, String msg) {
                startActivity(search);
                finish();
            }
        };
        if (screen == AcBookSearchActivity3.class) {
            CommonAppModel.myHomeBookSearch(req, listener);
        } else {
            CommonAppModel.sxjBookSearch(req, listener);
        }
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
