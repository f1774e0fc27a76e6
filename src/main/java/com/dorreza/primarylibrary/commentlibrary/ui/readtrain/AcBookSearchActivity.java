/*
 * Searches books by name with a paged request and lets the user tick results, which go to the
 * shared BookCounter when the user leaves by back press. Every edit in the search box copies the
 * text into the one shared request. A non-empty box starts a fresh search and an empty box clears
 * the list. Pulling down refreshes and pulling up loads the next page. Each reply is checked
 * against the request's current name, so replies for text the user has since replaced are dropped.
 * When started with an ISBN extra, the screen shows a panel to submit that code and searches again
 * on each later resume.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AcSearchBooksResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.db.SearchHistoryManager;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SearchAcBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookCustomDetailsActivity2;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.SearchBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookCounter;
import com.dorreza.primarylibrary.commentlibrary.util.AppUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcBookSearchActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout selfAddBookLayout;
    private TextView addTextView;
    private ImageView backButton;
    private EditText searchEdit;
    private TextView cancelTextView;
    private com.flyco.dialog.widget.NormalDialog loadingDialog;
    private ListView resultListView;
    private LoadUtil loadUtil;
    private SearchBookAdapter bookAdapter;
    /**
     * Books ticked on this screen, keyed by the book id as a string, so ticking the same book
     * twice keeps one entry. They are merged into BookCounter only in onBackPressed.
     */
    private Map<String, ActivityBookListVo> selectedBooks = new HashMap<>();
    /**
     * Non-empty only when the activity is started with the extra_code extra. It switches the
     * screen to ISBN mode and stops back press from saving search history.
     */
    private String isbnCode = null; // 输入的ISBN编号

    /**
     * Set at the end of every onResume, so the first resume, which follows onCreate, sees false
     * and skips the ISBN re-search.
     */
    private boolean hasResumed = false; // 避免初次不要查询请求

    /**
     * Rows behind the adapter. A refresh replaces this reference with the response list, and a
     * load-more appends to it.
     */
    private List<ActivityBookListVo> bookList = new ArrayList<>();
    /**
     * One request object reused by every search. The text watcher writes its searchName, and both
     * reply callbacks read it to spot stale replies.
     */
    private SearchAcBookReq searchRequest = new SearchAcBookReq();

    /**
     * Page index sent with the next request. A refresh call resets it to 0 before sending, and the
     * reply then sets it.
     */
    int pageNo = 0;

    /**
     * Sends page 0 when isLoadMore is false, or the current pageNo otherwise. On reply it rebuilds
     * or extends bookList and switches the load layout between content and a no-data error. With
     * an empty box it reuses the name already in the request, and sends nothing if that is empty
     * too.
     */
    private void searchBooks(final boolean isLoadMore) { // 图书搜索
        if (!isLoadMore) {
            pageNo = 0;
        }
        searchRequest.pageNo = pageNo;
        String searchText = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(searchText)) {
            searchRequest.searchName = searchText;
        } else { // 如果没有搜索条件, 不强迫用户搜索
            if (searchRequest.searchName.equals("")) {
                return;
            }
        }
        // Snapshot of the name that was sent. If the watcher changes searchName before the reply
        // arrives, both callbacks return early, so typing "ab" quickly drops the reply for "a".
        final String requestName = searchRequest.searchName;
        CommonAppModel.acSearchBooks(searchRequest, new HttpResultListener<AcSearchBooksResponseVo>() {
            @Override
            public void onSuccess(AcSearchBooksResponseVo data) {
                if (!requestName.equals(searchRequest.searchName)) {
                    return;
                }
                // When isSuccess is false the list is left as it was, but the empty check below
                // still runs on it.
                if (data.isSuccess()) {
                    List<ActivityBookListVo> dataList = data.getStudentBookVoArr();
                    // The page number goes up even when the page comes back empty, so each further
                    // load-more skips one page index. A refresh always leaves it at 1.
                    pageNo = isLoadMore ? pageNo + 1 : 1;
                    if (!isLoadMore) { // 刷新
                        // This is the response list itself. A null list is replaced by an empty one
                        // so that the watcher's clear() and load-more's addAll() stay safe.
                        bookList = dataList != null ? dataList : new ArrayList<ActivityBookListVo>();
                    } else { // 加载更多
                        if (dataList != null && dataList.size() > 0) {
                            // 把查询结果提交现有列表
                            bookList.addAll(dataList);
                        } else {
                            loadUtil.showNoMore();
                        }
                    }
                    // 绑定数据
                    bookAdapter.setData(bookList);
                }
                // 显示结果
                if (bookList != null && bookList.size() > 0) {
                    // The dialog may be null or already hidden, so both are checked before
                    // dismissing it.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadUtil.showContent();
                } else { // 无结果提示
                    CustomException e = new CustomException();
                    e.setExceptionType(CustomException.NO_DATA);
                    e.setExceptionTips("图书搜索无结果");
                    loadUtil.showError(e);
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // Failures for a stale name are dropped the same way as stale successes.
                if (!requestName.equals(searchRequest.searchName)) {
                    return;
                }
                loadUtil.showError(e);
            }
        });
    }

    private void initViews() {
        selfAddBookLayout = (LinearLayout) findViewById(R.id.selfAddBookViewId);
        addTextView = (TextView) findViewById(R.id.addTxtId);
        addTextView.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.btn_back);
        searchEdit = (EditText) findViewById(R.id.rp_edit_search);
        cancelTextView = (TextView) findViewById(R.id.cancel_txt);
        resultListView = (ListView) findViewById(R.id.lv_pull);
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // A top pull refreshes from page 0, and any other direction loads more. Retry from
                // the error view always refreshes.
                searchBooks(!(direction == LoadUtil.LoadUtilRefreshLayoutDirection.TOP));
            }

            @Override
            public void onRetry() {
                searchBooks(false);
            }
        });
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.BOTH);

        bookAdapter = new SearchBookAdapter(this);
        bookAdapter.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each check box is tagged with its row's book. Ticking stores the book under its
                // id string, and unticking removes that id.
                ActivityBookListVo book = (ActivityBookListVo) compoundButton.getTag();
                String id = "" + book.getId();
                if (b) {
                    selectedBooks.put(id, book);
                } else {
                    selectedBooks.remove(id);
                }
            }
        });
        bookAdapter.setOnBookClickListener(new SearchBookAdapter.BookItemClickListener() {
            @Override
            public void onItemClick(View v) {
                Object object = v.getTag();
                if (object != null && object instanceof ActivityBookListVo) {
                    ActivityBookListVo vo = (ActivityBookListVo) object;
                    // Books whose add channel equals the ACTIVITY_ADD_AROUND_BOOK number open the
                    // custom detail screen with sharing shown. Every other book opens the standard
                    // detail screen by id.
                    if (vo.getAddBookChannel().equals(AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo())) {
                        Intent intent = new Intent(getApplicationContext(), BookCustomDetailsActivity2.class);
                        intent.putExtra("book_id", vo.getId());
                        intent.putExtra("book_Channel", vo.getAddBookChannel());
                        intent.putExtra("is_ShowShare", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), BookDetailsActivity.class);
                        intent.putExtra("bookId", vo.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        resultListView.setAdapter(bookAdapter);
        backButton.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs on every edit, including the setText calls in onCreate and the cancel button,
            // so each change starts a new page-0 search. The name is stored before the empty
            // check, so a cleared box also clears searchName, and later refreshes then return
            // without sending a request.
            @Override
            public void afterTextChanged(Editable editable) {
                searchRequest.searchName = "" + editable;
                if (editable.toString().equals("")) {
                    // 为空则清空搜索结果
                    bookList.clear();
                    bookAdapter.setData(bookList);
                    loadUtil.showContent();
                } else {
                    searchBooks(false);
                }
            }
        });
        loadUtil.showContent();
    }

    /**
     * Opens the edit screen with the code as extra_code only when the box text passes
     * AppUtil.isValidIsbn. Otherwise a toast reports the bad format.
     */
    private void submitIsbn() { // 提交ISBN
        String code = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(code) && AppUtil.isValidIsbn(code)) {
            Intent intent = new Intent(getApplicationContext(), ReadEditBookActivity.class);
            intent.putExtra("extra_code", code);
            startActivity(intent);
        } else {
            ToastUtil.show("您的图书ISBN编号不符合规则！");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Books are handed to BookCounter only when at least one was ticked. The current search
        // name is then saved as history, but only outside ISBN mode.
        if (selectedBooks.size() > 0) {
            BookCounter.getInstance().addBooks(selectedBooks);
            if (TextUtils.isEmpty(isbnCode)) {
                SearchHistoryManager.saveHistory(searchRequest.searchName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button goes through onBackPressed so the selection hand-off runs. Cancel
        // empties the box, and the watcher turns that into a cleared list.
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.cancel_txt) {
            searchEdit.setText("");
        } else if (id == R.id.addTxtId) {
            submitIsbn();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acbook_search);
        String text = getIntent().getStringExtra("name");
        isbnCode = getIntent().getStringExtra("extra_code");
        selectedBooks.clear(); // 清空本地选择的图书
        // initViews must run before the setText calls below, so the watcher is already attached
        // and the given name or ISBN starts a search at once.
        initViews();
        if (text != null) {
            searchEdit.setText(text);
        }
        if (!TextUtils.isEmpty(isbnCode)) { // 是否自助添加图书
            selfAddBookLayout.setVisibility(View.VISIBLE);
            // In ISBN mode the code overwrites any name text, so the search runs on the code. The
            // cancel button is hidden in this mode.
            searchEdit.setText(isbnCode);
            searchEdit.setHint("请输入图书的ISBN编码");
            cancelTextView.setVisibility(View.GONE);
        } else {
            selfAddBookLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only in ISBN mode and only from the second resume on, for example on return from
        // the edit screen opened by submitIsbn.
        if (!TextUtils.isEmpty(isbnCode) && hasResumed) {
            // 重新查询
            searchBooks(false);
        }
        hasResumed = true;
    }
}
