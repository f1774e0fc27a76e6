/*
 * Shows the recommended book list in a vertical RecyclerView. initViews sets up the title bar, the
 * adapter and a LoadUtil, then starts the first load. LoadUtil's retry and refresh both call
 * loadBookList again. A failed request goes straight to LoadUtil's error view. A reply either
 * hands the list to the adapter or, when nothing usable came back, shows a no-data state through
 * LoadUtil.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickRecommendBookListResponse;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.PickBookListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.util.List;

public class BookListArrActivity extends BaseFragmentActivity {

    private RecyclerView recyclerView;
    private PickBookListAdapter adapter;
    private TitleBar2 titleBar;

    /**
     * Holds the list from the last successful reply. It is kept across reloads, so a later reply
     * flagged unsuccessful falls back to it.
     */
    private List<PickBookVo> bookList;
    private LoadUtil loadUtil;

    private void initViews() {

        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(getResources().getColor(R.color.gray_3));
        titleBar.setTitle("推荐书单");

        recyclerView = (RecyclerView) findViewById(R.id.bookListViewId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PickBookListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Retry and refresh are handled alike: the refresh direction is ignored and the whole list
        // is fetched again.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadBookList();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                loadBookList();
            }
        });

        loadBookList();
    }

    private void loadBookList() {
        CommonAppModel.pickbookBookList(new HttpResultListener() {

            @Override
            public void onFailed(Exception error, String msg) {
                loadUtil.showError(error);
            }

            @Override
            public void onSuccess(BaseResponseVo vo) {
                onBookListLoaded((PickRecommendBookListResponse) vo);
            }

            public void onBookListLoaded(PickRecommendBookListResponse response) {
                // The content state is shown first, so the no-data branch below can replace it
                // with an error view when needed.
                loadUtil.showContent();
                // bookList is only replaced on success. On an unsuccessful reply the previous
                // list, if there is one, is shown again.
                if (response.isSuccess())
                    bookList = response.getPickBookVoArr();

                // A null or empty list, such as a successful reply with zero books, is shown as a
                // NO_DATA error with a tip text instead of an empty list.
                if (bookList != null && bookList.size() > 0) {
                    adapter.setData(bookList);
                } else {
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.NO_DATA);
                    exception.setExceptionTips("暂未收到任何的推荐书单哦");
                    loadUtil.showError(exception);
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The status bar is set up before super.onCreate, as in the other screens. Here it is also
        // colored white, the same color as the title bar set in initViews.
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booklist_arr);

        initViews();
    }

}
