/*
 * Shows the books of the current reading task, fetched from the server by the task id kept in
 * preferences, and lets the user pick one to read, delete books in edit mode, or go add more.
 * loadBookList fetches the list, handleBookList marks a default choice and calls
 * changeSelectedBook, which tells the server and, on success, stores the chosen book as JSON under
 * CURRENT_READING_BOOK. Item taps and deletions go through that same selection path. The fields
 * bookList, selectedBook and savedBook are shared by all these callbacks, and the launch value
 * fromTimerSwitch decides the default choice, whether the page opens in edit mode, and what back
 * does. initViews must run before loadBookList, because loading shows loadingDialog and fills the
 * adapter.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ChangeReadingBookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingBookListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ChangeReadingBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.CurTaskAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the edit, add, confirm-delete and OK controls, sorted by
 * view id in onClick.
 */
public class ReadCurTaskActivity extends BaseFragmentActivity implements View.OnClickListener{

    private TitleBar2 titleBar;

    private MeasureListView listView;
    private TextView editTextView;
    private TextView addTextView;
    private TextView okDelTextView;
    private Button okButton;

    private CurTaskAdapter adapter;
    private Gson gson;
    //启动来源，由 FROM_TIMER_SWITCH 传入
    private int fromTimerSwitch = 0;

    /**
     * Replaced by the server's array on each load, so it can become null if the response carries
     * none; item taps and deletions change this list in place.
     */
    private List<ActivityBookVo> bookList = new ArrayList<>();
    //选中的book
    private ActivityBookVo selectedBook;

    //已保存的book
    private ActivityBookVo savedBook;
    /**
     * Upper bound on books from the server; -1 means unknown, and adding is refused while it stays
     * -1.
     */
    private int bookLimit = -1;
    private Dialog deleteDialog,loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The translucent status bar flag is only applied on API 19 and up.
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_cur_task);

        fromTimerSwitch = getIntent().getIntExtra("FROM_TIMER_SWITCH", 0);

        gson = new Gson();
        initViews();

        loadBookList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the static flag is set, the list is reloaded once and the flag is cleared, so later
        // resumes do not fetch again.
        if(ReadAddBookActivity.isFromCurTask){
            ReadAddBookActivity.isFromCurTask = false;
            loadBookList();
        }
    }

    /*
     * 加载书列表
     * */
    private void loadBookList(){
        String bookStr = PreferenceUtil.getString(FFApplication.appContext,
                PreferenceKeys.CURRENT_READING_BOOK,
                "");
        // An empty preference means nothing was saved, and savedBook then keeps whatever value it
        // already had.
        if(!TextUtils.isEmpty(bookStr))
            savedBook = gson.fromJson(bookStr,ActivityBookVo.class);
        loadingDialog.show();
        // The task id defaults to 0L when none has been stored.
        CommonAppModel.readingBookList(PreferenceUtil.getLong(FFApplication.appContext, PreferenceKeys.READING_TASK_ID, 0L), new HttpResultListener<ReadingBookListResponseVo>() {
            @Override
            public void onSuccess(ReadingBookListResponseVo data) {
                if(loadingDialog != null && !isFinishing()) {
                    loadingDialog.dismiss();
                    if(data.isSuccess()){
                        // A missing upper bound becomes -1, which blocks the add button in
                        // onClick.
                        bookLimit = data.getBookNoUpper() != null ? data.getBookNoUpper() : -1;
                        handleBookList(data);
                    }
                }
            }

            @Override
            public void onFailed(Exception ex, String errorMessage) {
                if(loadingDialog != null) {
                    // Returns before dismissing if the activity is finishing, so no dialog call is
                    // made on a closing window.
                    if (isFinishing()) return;
                    loadingDialog.dismiss();
                }

            }
        });
    }


    private void handleBookList(ReadingBookListResponseVo data){
        if(data != null)
        {
            bookList = data.getActivityBookVoArr();
            if(bookList != null)
            {
                // 来源为1或3且有已保存的书时，默认选中savedBook
                if((fromTimerSwitch == 1
                        || fromTimerSwitch == 3)
                        && savedBook != null)
                {
                    // The loop stops at the first id match; if no listed book matches savedBook,
                    // nothing is selected and no change request is sent.
                    for(ActivityBookVo book : bookList){

                        if(book.getId().equals(savedBook.getId())){
                            book.isChoiceFlag = true;
                            selectedBook = book;
                            // A request is sent even when the matched book is already the saved
                            // one, and on success preferences are rewritten with the same book.
                            changeSelectedBook();
                            break;
                        }
                    }
                }
                else{
                    // 默认选中第1本
                    if(bookList.size() > 0)
                    {
                        bookList.get(0).isChoiceFlag = true;
                        selectedBook = bookList.get(0);
                        changeSelectedBook();
                    }
                }
                // Loading always ends in normal mode, with the confirm-delete control hidden.
                okDelTextView.setVisibility(View.GONE);

                if(bookList.size() > 0)
                {
                    okButton.setVisibility(View.VISIBLE);
                    editTextView.setVisibility(View.VISIBLE);
                }
                else{
                    editTextView.setVisibility(View.GONE);
                }
                addTextView.setVisibility(View.VISIBLE);

            }
            // The adapter gets the same list instance that bookList holds, so later in-place
            // changes show after the next setData.
            adapter.setData(data.getActivityBookVoArr());
            // Edit mode is applied last, so for source 2 its visibility settings override the ones
            // made above.
            if(fromTimerSwitch == 2){
                setEditMode(true);
            }

        }
    }


    private void initViews(){
        titleBar = new TitleBar2(this);
        titleBar.setTitle("在读图书");
        titleBar.backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both dialogs can be cancelled by the user; cancelling does not stop the pending request.
        deleteDialog = LoadingDialogUtil.createLoadingDialog(this, "正在删除中……");
        deleteDialog.setCancelable(true);
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载…");
        loadingDialog.setCancelable(true);

        listView =(MeasureListView)findViewById(R.id.curReadListViewId);
        adapter = new CurTaskAdapter(this);

        listView.setAdapter(adapter);
        editTextView = (TextView)findViewById(R.id.editTxtId);
        editTextView.setOnClickListener(this);
        addTextView = (TextView)findViewById(R.id.addTxtId);
        addTextView.setOnClickListener(this);
        okDelTextView = (TextView)findViewById(R.id.okDelBtnId);
        okDelTextView.setOnClickListener(this);
        okButton = (Button)findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored in edit mode, so choosing a book and deleting books never
                // happen together.
                if(!adapter.isEditMode()){
                    ActivityBookVo currentItem = (ActivityBookVo)adapter.getItem(position);
                    boolean isSame = false;
                    // When isSame is true, changeSelectedBook is skipped and no request is sent
                    // for the book already chosen.
                    if(selectedBook != null && currentItem.getId() == selectedBook.getId())
                        isSame = true;
                    selectedBook = currentItem;
                    // 更新列表中选中的item
                    for(ActivityBookVo item : bookList){
                        if(item.getId() != currentItem.getId()){
                            item.isChoiceFlag = false;
                        }
                        else{
                            item.isChoiceFlag = true;
                        }
                    }
                    if(!isSame)
                        changeSelectedBook();

                    adapter.setData(bookList);
                }
            }
        });

        adapter.setDeleteClickListener(new CurTaskAdapter.DeleteClickListener(){
            @Override
            public void onDeleteClick(View view) {

                // The adapter passes the book to delete through the clicked view's tag.
                ActivityBookVo delBook = (ActivityBookVo)view.getTag();
                deleteBook(delBook.getId());
            }
        });
    }



    /*
     * 删除图书
     * */
    private void deleteBook(final Long bookId){

        // Deletion is refused locally while exactly one book remains, before any request is sent.
        if(bookList != null && bookList.size() == 1)
        {
            ToastUtil.show("请至少保留一本图书！");
            return;
        }
        deleteDialog.show();
        CommonAppModel.delActBook(bookId, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                if(data.isSuccess()){
                    // 将删除的图书从数据源中移除
                    int resultIndex = -1;
                    boolean isSaved = false;
                    // Finds the deleted book by id equality and notes whether it was also the
                    // saved book.
                    for(int i = 0;i < bookList.size();i++){
                        ActivityBookVo item = bookList.get(i);
                        if(item.getId().equals(bookId)){
                            resultIndex = i;
                            if(savedBook != null && item.getId().equals(savedBook.getId())){
                                isSaved = true;
                            }
                            break;
                        }

                    }
                    if(resultIndex > -1 && resultIndex < bookList.size())
                    {
                        bookList.remove(resultIndex);
                        // 删除的是最近选中的图书，保存第一本图书为最近选中的书
                        if(isSaved && bookList.size() > 0){
                            savedBook = bookList.get(0);
                            PreferenceUtil.putString(FFApplication.appContext
                                    , PreferenceKeys.CURRENT_READING_BOOK
                                    , gson.toJson(savedBook));
                        }
                        // 当前选中的图书就是删除的图书，把选中的书设置为第一本
                        if(selectedBook != null && bookId.equals(selectedBook.getId())){
                            if(bookList.size() > 0){
                                bookList.get(0).isChoiceFlag = true;
                                selectedBook = bookList.get(0);
                                changeSelectedBook();
                            }
                            else{
                                selectedBook = null;
                            }
                        }
                        adapter.setData(bookList);
                        // With no books left, the page drops out of edit mode and only the add
                        // control stays visible.
                        if(bookList == null || bookList.size() <= 0){
                            okDelTextView.setVisibility(View.GONE);
                            editTextView.setVisibility(View.GONE);
                            addTextView.setVisibility(View.VISIBLE);
                            adapter.setEditMode(false);
                        }
                    }

                }
                // The dialog is dismissed whether or not the server reported success.
                deleteDialog.dismiss();
            }

            @Override
            public void onFailed(Exception ex, String errorMessage) {
                deleteDialog.dismiss();
            }
        });

    }

    /**
     * Swaps between two control sets: edit, add and OK in normal mode, and only confirm-delete in
     * edit mode.
     */
    private void setEditMode(boolean isEditMode){
        editTextView.setVisibility(isEditMode?View.GONE:View.VISIBLE);
        addTextView.setVisibility(isEditMode?View.GONE:View.VISIBLE);
        okButton.setVisibility(isEditMode?View.GONE:View.VISIBLE);
        okDelTextView.setVisibility(isEditMode?View.VISIBLE:View.GONE);
        adapter.setEditMode(isEditMode);
    }

    /**
     * 选择一本在读书
     */
    private void changeSelectedBook(){
        // Guards the request; it warns the user instead of sending an empty selection.
        if(selectedBook == null){
            ToastUtil.show("请选择一本要读的书！");
            return;
        }
        ChangeReadingBookReq model = new ChangeReadingBookReq();
        // Uses the same task id as the list load, so the choice applies to the task being shown.
        model.id = PreferenceUtil.getLong(FFApplication.appContext, PreferenceKeys.READING_TASK_ID, 0L);
        model.activityBookId = selectedBook.getId();

        CommonAppModel.changeReadingBook(model, new HttpResultListener<ChangeReadingBookResponseVo>() {
            @Override
            public void onSuccess(ChangeReadingBookResponseVo data) {
                if(data.isSuccess())
                {
                    // Preferences change only after the server accepts; a failure is silent and
                    // leaves the old saved book.
                    PreferenceUtil.putString(FFApplication.appContext
                            , PreferenceKeys.CURRENT_READING_BOOK
                            , gson.toJson(selectedBook));
                }
            }

            @Override
            public void onFailed(Exception ex, String errorMessage) {

            }
        });
    }



    private void goToAddBook(){
        Intent intent = new Intent(getApplicationContext(), ReadAddBookActivity.class);
        // Marks the add screen as opened from this page.
        intent.putExtra("CURTASK_TO_ADD", 1);
        startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The extra work only runs while okButton is visible, that is, in normal mode after a
        // non-empty list has loaded.
        if(okButton.getVisibility() != View.VISIBLE)
            return;
        // Sources 1 and 3 post a refresh event for the caller through RxBus; other sources open
        // ReadTimerActivity.
        if(fromTimerSwitch == 1
                || fromTimerSwitch == 3){
            RefreshEvent2 event2 = new RefreshEvent2();
            event2.setRefresh(true);
            RxBus.getInstance().post(event2);
            finish();
        }
        else
        {
            Intent intent = new Intent(getApplicationContext(), ReadTimerActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.editTxtId){
            setEditMode(true);
        }
        else if(id == R.id.addTxtId)
        {
            int count = bookList != null ? bookList.size():0;
            // Example: with a limit of 3, two books allow adding, three books show the limit
            // toast, and a limit of -1 always shows the toast.
            if(count < bookLimit && bookLimit != -1){
                // 去添加图书
                goToAddBook();
            }
            else{
                ToastUtil.show("当前在读图书已达上限，请删除后再添加");
            }
        }
        else if(id == R.id.okBtnId){
            // The OK button reuses the back logic, so confirming behaves exactly like pressing
            // back.
            onBackPressed();
        }
        else if(id == R.id.okDelBtnId){
            // 来源为2时直接关闭页面，否则退出编辑模式
            if(fromTimerSwitch == 2)
            {
                // For source 2, confirming the deletions closes the page directly, without the
                // back handling above.
                finish();
            }
            else{
                setEditMode(false);
            }
        }
    }

}
