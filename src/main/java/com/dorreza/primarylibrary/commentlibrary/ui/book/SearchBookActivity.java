package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.os.Bundle;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SearchBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.BookListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Books of one category (extra_sort_id / extra_sort_name, from the category page) or of a scanned
 * code (extra_code, from the scan screen), a page at a time.
 */
public class SearchBookActivity extends BaseActivity {

    List bookList = new ArrayList();
    /**
     * 1-based number of the page requested last.
     */
    int pageIndex = 1;
    BookListAdapter bookAdapter;
    LoadUtil loadUtil;
    SearchBookReq request = new SearchBookReq();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_book);

        String code = getIntent().getStringExtra("extra_code");
        String sortName = getIntent().getStringExtra("extra_sort_name");
        // A category is searched by its id, a scanned code by the code itself.
        if (code != null) {
            // A scanned code is searched in the name field, and the id stays unset.
            request.name = code;
        } else {
            // A missing id extra gives 0.
            request.id = getIntent().getLongExtra("extra_sort_id", 0);
        }

        TitleBarHelper titleBar = new TitleBarHelper(this);
        // With no category name (as in the scan case), show the generic search-result title.
        titleBar.setTitle(sortName != null ? sortName : getString(R.string.library_search_result));
        titleBar.backButton.setOnClickListener(new SearchBookBackClickListener(this));

        ListView listView = (ListView) findViewById(ResourceIds.lvs);
        bookAdapter = new BookListAdapter(this);
        listView.setAdapter(bookAdapter);
        listView.setOnItemClickListener(new SearchBookItemClickListener(this));

        loadUtil = new LoadUtil(this, new SearchBookRefreshListener(this));
        // Refresh is enabled at both ends of the list.
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.BOTH);
        // The first load starts from page 1.
        loadBooks(false);
    }

    /** append: load the next page after the shown ones; else start again from the first page. */
    void loadBooks(boolean append) {
        if (!append) {
            pageIndex = 1;
        }
        // For append, pageIndex must already point at the next page; this method never advances
        // it.
        request.pageNo = pageIndex;
        CommonAppModel.searchBooks(request, new SearchBookResultListener(this, append));
    }
}
