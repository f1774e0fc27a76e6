/*
 * Lists the user's reading history in a RecyclerView, fetched page by page with a timestamp
 * cursor. loadHistory(false) resets the cursor and replaces the list, while loadHistory(true)
 * sends the timestamp of the last item received and appends the new page. LoadUtil switches
 * between content, a no-more marker and an error state, and calls back for retry and for pulls at
 * the top or elsewhere. onStart reloads from the first page when
 * ReadNoteRecordActivity.needRefresh is set, clearing that flag.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingHistoryResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingHistoryVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.ReadHistoryAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ViewGradientUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的阅读笔记
 */

public class ReadNewHistoryActivity extends BaseFragmentActivity {

    private TitleBar2 titleBar;
    private View headBgView;

    private RecyclerView historyList;

    private ReadHistoryAdapter historyAdapter;

    /**
     * Null until the first successful first-page load, then the list the adapter shows.
     */
    private List<ReadingHistoryVo> histories;
    /**
     * Cursor sent with each request: 0 for the first page, then the timestamp of the last item of
     * the most recent non-empty page.
     */
    private long lastTimestamp = 0;

    private LoadUtil loadUtil;


    private void loadHistory(final boolean isMore) {
        if(!isMore){
            lastTimestamp = 0;
        }
        BasePageReq req = new BasePageReq();
        req.timestamp = lastTimestamp;
        CommonAppModel.readingHistory(req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo r) {
                ReadingHistoryResponseVo response = (ReadingHistoryResponseVo) r;
                if (response.isSuccess()) {
                    List<ReadingHistoryVo> array = response.getReadingHistoryVoArr();
                    // The cursor advances only on a non-empty page. Any exception while reading
                    // the timestamp leaves the previous cursor in place.
                    if(array != null && array.size()>0){
                        try {
                            lastTimestamp = array.get(array.size()-1).getTimestamp();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!isMore){
                        loadUtil.showContent();
                        // The list is replaced by the response's own list, or a new empty list
                        // when none came. A later load-more then appends into that same list.
                        histories = array != null ? array : new ArrayList<ReadingHistoryVo>();
                    } else {
                        // An empty load-more page shows the no-more marker and leaves the list as
                        // it was.
                        if(array!=null&&array.size()>0){
                            histories.addAll(array);
                        }else {
                            loadUtil.showNoMore();
                        }
                    }
                }
                // Runs even when the response is not a success. An already loaded list is shown
                // again, and with nothing loaded the no-data error appears with the history tip
                // text.
                if (histories != null && histories.size() > 0) {
                    historyAdapter.setData(histories);
                    loadUtil.showContent();
                } else {
                    CustomException e = new CustomException();
                    e.setExceptionType(CustomException.NO_DATA);
                    e.setExceptionTips("阅读历史内容");
                    loadUtil.showError(e);
                }
            }

            @Override
            public void onFailed(Exception e, String s) {
                // A failed request shows the error state even if rows were already loaded.
                loadUtil.showError(e);
            }

        });
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_new_history);
        initViews();

        // The first page is requested as soon as the views exist.
        loadHistory(false);
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));

        titleBar = new TitleBar2(this);

        titleBar.setTitle("我的阅读笔记");

        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(getResources().getColor(R.color.white));

        headBgView = findViewById(R.id.headBgViewId);
        ViewGradientUtil.setGradient(headBgView, "#347FDB", "#5FB3E9");

        historyList = (RecyclerView) findViewById(R.id.noteHistoryListId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ReadNewHistoryActivity.this);
        historyList.setLayoutManager(layoutManager);
        historyAdapter = new ReadHistoryAdapter(ReadNewHistoryActivity.this);
        historyList.setAdapter(historyAdapter);

        loadUtil = new LoadUtil(ReadNewHistoryActivity.this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                // Retry always restarts from the first page.
                loadHistory(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // A pull at the top refreshes from the start; any other direction loads the next
                // page.
                boolean isMore = direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP;
                loadHistory(isMore);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is a static field on ReadNoteRecordActivity and is reset before reloading so it
        // triggers once. On a first start with the flag set, this load runs in addition to the one
        // in onCreate.
        if(ReadNoteRecordActivity.needRefresh){
            ReadNoteRecordActivity.needRefresh = false;
            loadHistory(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
