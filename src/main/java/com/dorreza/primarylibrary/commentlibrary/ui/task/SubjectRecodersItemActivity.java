/*
 * Shows a list of published themes under a title passed in the launching intent, and reloads that
 * list from the server each time the screen starts. onCreate reads the "record_title" extra and
 * builds the views. onStart then calls loadThemeList, and the LoadUtil callback calls the same
 * method on retry or refresh. A successful response replaces the themes field and feeds the
 * adapter. LoadUtil then shows either the list or a no-data message built from the title.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PublishThemeListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PublistThemeVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.adapter.RecordsAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SubjectRecodersItemActivity extends BaseFragmentActivity{

    /**
     * Filled from the "record_title" extra and reused in the no-data message, where the fixed
     * suffix is appended to it.
     */
    private String recordTitle = "";

    private RecyclerView studyList;
    private LoadUtil loadUtil;
    private TitleBar2 titleHelper;
    private RecordsAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    /**
     * Starts as an empty list so the size check in loadThemeList works before any response
     * arrives. Each successful response replaces the whole list rather than appending to it.
     */
    private List<PublistThemeVo> themes = new ArrayList<>();

    private void initViews(){
        titleHelper = new TitleBar2(this);
        titleHelper.setTitle("" + recordTitle);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        studyList = (RecyclerView)findViewById(R.id.studyListViewId);
        studyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordsAdapter(this);
        studyList.setAdapter(adapter);
        // Retry and refresh both repeat the full load; the refresh direction passed in is ignored.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadThemeList();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection loadUtilRefreshLayoutDirection) {
                loadThemeList();
            }
        });
    }

    @Override
    protected String getPageName() {
        return  this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it. The window
        // flag and status bar colour are applied before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_study_records_item);
        Intent intent = getIntent();
        // Read before initViews, because initViews puts this value into the title bar.
        recordTitle = intent.getStringExtra("record_title");
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate fetches the list again every time the activity
        // comes back into view.
        loadThemeList();
    }

    private void loadThemeList() {
        CommonAppModel.publishThemeList(new HttpResultListener<PublishThemeListResponseVo>() {
            @Override
            public void onSuccess(PublishThemeListResponseVo response) {
                // An unsuccessful response leaves themes as it was, so the check below decides the
                // view from the last list received.
                if (response.isSuccess()){
                    themes = response.getPublistThemeVoArr();
                    adapter.setData(themes);
                }

                // A null or empty list counts as no data. A NO_DATA CustomException carries the
                // message that LoadUtil shows.
                if (themes != null && themes.size() > 0){
                    loadUtil.showContent();
                }
                else{
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.NO_DATA);
                    exception.setExceptionTips(recordTitle + "无内容");
                    loadUtil.showError(exception);
                }
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                // Failures pass the original exception straight to LoadUtil and leave the list and
                // adapter untouched.
                loadUtil.showError(ex);
            }
        });
    }
}
