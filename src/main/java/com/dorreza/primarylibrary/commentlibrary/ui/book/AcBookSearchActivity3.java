/*
 * Searches books by a typed code through CommonAppModel.myHomeBookSearch and lists the matches. A
 * row opens BookCustomDetailsActivity2 when its add channel equals
 * AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK, and BookDetailsActivity for every other book.
 * onCreate takes an initial code and a preloaded result list from the intent, then pre-fills the
 * input, whose text watcher drives searchBooks on each edit. LoadUtil retry, a top refresh and
 * RxBus reload events rerun the same query. searchCode, books and the one-shot skipSearch flag tie
 * these paths together, and replies for an outdated code are ignored. The add button opens
 * ReadEditBookActivity with edit type 2 for a valid ISBN.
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
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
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

public class AcBookSearchActivity3 extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView addButton;
    private EditText searchInput;
    private ListView resultList;
    /**
     * Current input text, used as the search barcode and as the code for the edit screen; null
     * until the intent or an edit sets it.
     */
    private String searchCode = null;

    private LoadUtil loadUtil;
    private BookSearchListAdapter bookAdapter;
    /**
     * Adapter data. Replaced by the intent's preloaded list, which can be null, or by each
     * successful reply, and cleared in place when the input empties.
     */
    private List<ActivityBookListVo> books = new ArrayList<>();
    /**
     * Shared across searches; each call only overwrites the barcode field.
     */
    private SxjSearchAcBookReq searchRequest = new SxjSearchAcBookReq();
    // False once to skip the search triggered by pre-filling the input
    private boolean skipSearch = true;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        addButton = (TextView) findViewById(R.id.addTxtId);
        addButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.rp_edit_search);
        resultList = (ListView) findViewById(R.id.lv_pull);
        // Retry and a pull from the top rerun searchBooks with the current code; pulls from other
        // directions are ignored.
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
                // Rows hold their ActivityBookListVo in the view tag, so clicks on untagged views
                // do nothing.
                Object object = view.getTag();
                if (object != null && object instanceof ActivityBookListVo) {
                    ActivityBookListVo book = (ActivityBookListVo) object;
                    // The null check is needed because equals is called on the book's own channel
                    // value. A book with no channel therefore takes the else branch and opens the
                    // plain detail screen.
                    if (book.getAddBookChannel() != null && book.getAddBookChannel().equals(AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo())) {
                        // This branch passes the channel and turns sharing on; unlike
                        // AcBookSearchActivity2, it sets no is_ShowAdd extra.
                        Intent intent = new Intent(getApplicationContext(), BookCustomDetailsActivity2.class);
                        intent.putExtra("book_id", book.getId());
                        intent.putExtra("book_Channel", book.getAddBookChannel());
                        intent.putExtra("is_ShowShare", true);
                        startActivity(intent);
                    } else {
                        // BookDetailsActivity receives the id under the key "bookId", not
                        // "book_id" as in the other branch.
                        Intent intent = new Intent(getApplicationContext(), BookDetailsActivity.class);
                        intent.putExtra("bookId", book.getId());
                        startActivity(intent);
                    }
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
                // Concatenation stores a String copy of the Editable so later edits to the buffer
                // do not alter searchCode.
                searchCode = "" + s;
                // Clearing the input empties the list in place and returns to the content view
                // rather than querying.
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
        // Shows the content state first so a preloaded list is visible without waiting for a
        // search.
        loadUtil.showContent();

        try {
            // Preloaded results from the caller. A failing cast is caught and logged, leaving
            // books as the empty list and the adapter unchanged.
            books = (List<ActivityBookListVo>) getIntent().getSerializableExtra("search_books_data");
            bookAdapter.setData(books);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeEvents() {
        // Any ReloadEvent with isReload set reruns the current query; errors from the stream are
        // dropped by the empty handler.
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
        // Keyed by this activity so unsubscribeEvents can remove it in onDestroy.
        RxBus.getDefault().addSubscription(this, reLoad);
    }

    private void unsubscribeEvents() {
        // Stops reload events from reaching an activity that is being destroyed.
        RxBus.getDefault().unSubscribe(this);
    }

    private void searchBooks() {
        // The first call after onCreate pre-fills the input only resets the flag and returns, so
        // the preloaded list is not immediately replaced. Calls after that send a request.
        if (!skipSearch) {
            skipSearch = true;
        } else {
            if (!TextUtils.isEmpty(searchCode)) {
                searchRequest.barcode = searchCode;
                // Snapshot of the query. If the user changes the input before the reply arrives,
                // both callbacks see a mismatch and return without touching the list or the load
                // state.
                final String requestCode = searchCode;
                // Uses myHomeBookSearch, where AcBookSearchActivity2 calls sxjBookSearch with the
                // same request type.
                CommonAppModel.myHomeBookSearch(searchRequest, new HttpResultListener() {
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
                        // A failed response keeps the previous books, which then decide below
                        // whether the content or the error view shows.
                        if (result.isSuccess()) {
                            List<ActivityBookListVo> newList = result.getStudentBookVoArr();
                            books = newList;
                            bookAdapter.setData(books);

                        }
                        // No rows, whether the list is null or empty, shows the no-data error with
                        // a no-results tip.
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
        // The code must pass AppUtil.isValidIsbn; otherwise a toast reports that the ISBN breaks
        // the rules and nothing opens.
        if (AppUtil.isValidIsbn(searchCode)) {
            Intent intent = new Intent(getApplicationContext(), ReadEditBookActivity.class);
            intent.putExtra("extra_code", searchCode);
            // Edit type 2 here; AcBookSearchActivity2 sends 1 for the same button.
            intent.putExtra("edit_type", 2);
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
        setContentView(R.layout.activity_acbook_search3);
        // Null or empty when the caller sends no code, in which case nothing is pre-filled and no
        // search starts.
        searchCode = getIntent().getStringExtra("extra_code");

        // Runs before setText so the text watcher is already attached when the input is
        // pre-filled.
        initViews();

        if (!TextUtils.isEmpty(searchCode)) {
            // Cleared just before setText, which calls the watcher synchronously. The resulting
            // searchBooks call resets the flag and sends no request.
            skipSearch = false;
            searchInput.setText("" + searchCode);
        }

        // Subscribing after the pre-fill means the flag is already consumed before a reload event
        // can call searchBooks.
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes all RxBus subscriptions stored under this activity.
        unsubscribeEvents();
    }
}
