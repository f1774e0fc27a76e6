/*
 * Lets the user look up books by a typed code, listing matches from CommonAppModel.sxjBookSearch;
 * tapping a row opens BookCustomDetailsActivity2. onCreate reads an initial code and an optional
 * preloaded result list from the intent, then pre-fills the input. The text watcher turns each
 * edit into a call to searchBooks, which LoadUtil retry, a pull from the top and any ReloadEvent
 * posted on RxBus while the activity lives also run. searchCode, books and the one-shot skipSearch
 * flag are shared by all these paths, and replies for a code that no longer matches the input are
 * dropped. The add button passes a valid ISBN to ReadEditBookActivity with edit type 1.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SxjAcSearchBooksResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SxjSearchAcBookReq;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.event.ReloadEvent;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.BookSearchListAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadEditBookActivity;
import com.dorreza.primarylibrary.commentlibrary.util.AppUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AcBookSearchActivity2 extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView addButton;
    private EditText searchInput;
    private ListView resultList;
    /**
     * Latest text of the input. It is both the query for searchBooks and the code sent to the edit
     * screen, and stays null until the intent extra or an edit sets it.
     */
    private String searchCode = null;

    private LoadUtil loadUtil;
    private BookSearchListAdapter bookAdapter;
    /**
     * Rows shown by the adapter. The intent's preloaded list replaces it, and may be null when
     * that extra is absent. Each successful response also replaces it, and emptying the input
     * clears it in place.
     */
    private List<ActivityBookListVo> books = new ArrayList<>();
    /**
     * One request object is reused for every search; only its barcode is rewritten before each
     * call.
     */
    private SxjSearchAcBookReq searchRequest = new SxjSearchAcBookReq();
    // False once to skip the search triggered by pre-filling the input
    private boolean skipSearch = true;

    private void subscribeEvents() {
        // Reruns the current query when a ReloadEvent with isReload set arrives; stream errors are
        // swallowed by the empty consumer.
        Disposable reLoad = RxBus.getDefault().toObservable(ReloadEvent.class, new Consumer<ReloadEvent>() {
            @Override
            public void accept(ReloadEvent onRefreshEvent) {
                if (onRefreshEvent.isReload()) {
                    searchBooks();
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable onThrowable) {

            }
        });
        // Stored under this activity as the key, so that unsubscribeEvents can remove it by the
        // same key in onDestroy.
        RxBus.getDefault().addSubscription(this, reLoad);
    }

    private void unsubscribeEvents() {
        RxBus.getDefault().unSubscribe(this);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        addButton = (TextView) findViewById(R.id.addTxtId);
        addButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.rp_edit_search);
        resultList = (ListView) findViewById(R.id.lv_pull);
        // Retry and a pull from the top both rerun the current query; refreshes from any other
        // direction do nothing.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                searchBooks();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection loadUtilRefreshLayoutDirection) {
                if (loadUtilRefreshLayoutDirection == LoadUtil.LoadUtilRefreshLayoutDirection.TOP) {
                    searchBooks();
                }
            }
        });

        bookAdapter = new BookSearchListAdapter(this);
        bookAdapter.setOnItemClickListener(new BookSearchListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view) {
                // Each row carries its ActivityBookListVo as the view tag; a click on a view
                // without one is ignored.
                Object object = view.getTag();
                if (object != null && object instanceof ActivityBookListVo) {

                    ActivityBookListVo book = (ActivityBookListVo) object;
                    // Opens the custom detail screen keyed by the book id and its add channel,
                    // with sharing shown and adding hidden.
                    Intent intent = new Intent(getApplicationContext(), BookCustomDetailsActivity2.class);
                    intent.putExtra("book_id", book.getId());
                    intent.putExtra("book_Channel", book.getAddBookChannel());
                    intent.putExtra("is_ShowShare", true);
                    intent.putExtra("is_ShowAdd", false);
                    startActivity(intent);
                }

            }
        });
        resultList.setAdapter(bookAdapter);

        backButton.setOnClickListener(this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenation takes a String snapshot of the Editable, so searchCode does not
                // change with later edits to the buffer.
                searchCode = "" + s;
                // An emptied input clears the list in place and shows the content view instead of
                // searching.
                if (s.toString().equals("")) {
                    if (books != null) {
                        books.clear();
                        bookAdapter.setData(books);
                    }
                    loadUtil.showContent();
                } else {
                    searchBooks();
                }
            }
        });

        // Starts in the content state, so any preloaded list is visible before a search runs.
        loadUtil.showContent();

        try {
            // Unchecked cast of the caller's preloaded results. If it throws, the stack trace is
            // logged, books stays the empty list and the adapter is left untouched.
            books = (List<ActivityBookListVo>) getIntent().getSerializableExtra("search_books_data");
            bookAdapter.setData(books);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void searchBooks() {
        // Consumes the one-time flag. After onCreate pre-fills the input, the watcher's call lands
        // here and returns without a request, because the preloaded list is already shown. Every
        // later call searches normally.
        if (!skipSearch) {
            skipSearch = true;
        } else {
            if (!TextUtils.isEmpty(searchCode)) {
                searchRequest.barcode = searchCode;
                // The query is captured so both callbacks can tell whether the input changed while
                // the request was in flight. For example, a reply for "97" that arrives after the
                // user has typed "978" is discarded.
                final String requestCode = searchCode;
                CommonAppModel.sxjBookSearch(searchRequest, new HttpResultListener() {
                    @Override
                    public void onSuccess(BaseResponseVo result) {
                        if (!requestCode.equals(searchCode)) {
                            return;
                        }
                        handleSearchResult((SxjAcSearchBooksResponseVo) result);
                    }

                    @Override
                    public void onFailed(Exception e, String error) {
                        if (!requestCode.equals(searchCode)) {
                            return;
                        }
                        loadUtil.showError(e);
                    }

                    public void handleSearchResult(SxjAcSearchBooksResponseVo result) {
                        // On an unsuccessful response books is left unchanged, so the previous
                        // list still decides below whether content or the error view appears.
                        if (result.isSuccess()) {
                            List<ActivityBookListVo> newList = result.getStudentBookVoArr();
                            books = newList;
                            bookAdapter.setData(books);

                        }
                        // A null or empty list shows the no-data error state with a no-results tip
                        // instead of an empty list.
                        if (books != null && books.size() > 0) {
                            loadUtil.showContent();

                        } else {
                            CustomException e = new CustomException();
                            e.setExceptionType(CustomException.NO_DATA);
                            e.setExceptionTips("图书搜索无结果");
                            loadUtil.showError(e);
                        }
                    }

                });
            }
        }
    }

    private void openEditBook() {
        // Only a code that AppUtil.isValidIsbn accepts is passed on; otherwise a toast says the
        // ISBN does not fit the rules.
        if (AppUtil.isValidIsbn(searchCode)) {
            Intent intent = new Intent(getApplicationContext(), ReadEditBookActivity.class);
            intent.putExtra("extra_code", searchCode);
            // This screen sends edit type 1, where AcBookSearchActivity3 sends 2 for the same
            // action.
            intent.putExtra("edit_type", 1);
            startActivity(intent);
        } else {
            ToastUtil.show("您的图书ISBN编号不符合规则！");
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.addTxtId) {
            openEditBook();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acbook_search2);

        // Null when the caller passes no code. The input then stays empty and no search runs until
        // the user types.
        searchCode = getIntent().getStringExtra("extra_code");

        // Must come before the setText below, since the text watcher that reacts to the pre-fill
        // is registered in initViews.
        initViews();

        if (!TextUtils.isEmpty(searchCode)) {
            // The flag is cleared before setText because setText calls the watcher synchronously.
            // That single searchBooks call consumes the flag instead of sending a request.
            skipSearch = false;
            searchInput.setText("" + searchCode);
        }

        // Subscribed after the pre-fill, so the flag is already consumed before any reload event
        // can trigger a search.
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every RxBus subscription stored under this activity, so later reload events no
        // longer reach it.
        unsubscribeEvents();
    }
}
