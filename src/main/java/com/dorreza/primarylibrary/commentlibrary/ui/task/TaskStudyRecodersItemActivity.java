/*
 * Shows the signed-in user's work records of one learning record type as a paged list, titled from
 * the intent. onCreate reads the type and title, and initViews builds the title bar, the list and
 * a LoadUtil whose callbacks call loadWorkList. onStart loads the first page whenever the screen
 * becomes visible. loadWorkList keeps a timestamp cursor and workList between calls, so pulls
 * other than from the top append further pages.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WorkListForTypeReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WorkListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.util.ArrayList;
import java.util.List;

public class TaskStudyRecodersItemActivity extends BaseFragmentActivity {

    private RecyclerView recyclerView;
    private TitleBar2 titleBar;
    private LoadUtil loadUtil;
    private com.dorreza.primarylibrary.commentlibrary.ui.task.adapter.StudyRecordItemAdapter adapter;

    /**
     * Holds -1 when the intent carries no type; it is sent unchanged in each request.
     */
    private int learningRecordType = -1;
    private String recordTitle = "";
    private List<WorkListVo> workList = new ArrayList<>();
    /**
     * 0 requests the first page; after each non-empty page it holds the last row's timestamp.
     */
    Long timestamp = 0l;

    /**
     * When refresh is false the cursor is reset and the list is replaced; when it is true the
     * cursor is sent and the results are appended. If the last row had timestamp 900, a load-more
     * request carries 900.
     */
    private void loadWorkList(boolean refresh) {
        if (!refresh) {
            timestamp = 0l;
        }

        WorkListForTypeReq req = new WorkListForTypeReq();
        // The user id comes from the current session, not from the intent.
        req.id = SessionManager.getInstance().getUserId();
        req.timestamp = timestamp;
        req.learningRecordType = learningRecordType;

        CommonAppModel.workListForType(req, new HttpResultListener<WorkListResponseVo>() {
            @Override
            public void onSuccess(WorkListResponseVo obj) {
                handleResponse(obj);
            }

            private void handleResponse(WorkListResponseVo obj) {
                if (obj.isSuccess()) {
                    List<WorkListVo> workListVos = obj.getWorkListVoArr();
                    if (workListVos != null && workListVos.size() > 0) {
                        // An empty page leaves the cursor unchanged.
                        timestamp = workListVos.get(workListVos.size() - 1).getTimestamp();
                    }
                    if (!refresh) {
                        // A reload takes the server list as is; a missing list becomes empty and
                        // the check below then shows the empty-content error.
                        workList = workListVos != null ? workListVos : new ArrayList<WorkListVo>();
                    } else {
                        if (workListVos != null && workListVos.size() > 0) {
                            workList.addAll(workListVos);
                        } else {
                            loadUtil.showNoMore();
                        }
                    }
                    adapter.setData(workList);
                }
                // Checked even when the server reports failure, so rows already loaded stay
                // visible; with no rows, the error tip names the record title.
                if (workList != null && workList.size() > 0) {
                    loadUtil.showContent();
                } else {
                    CustomException customException = new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    customException.setExceptionTips(recordTitle + "无内容");
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception exception, String state) {
                loadUtil.showError(exception);
            }
        });
    }

    private void initViews() {

        titleBar = new TitleBar2(this);
        titleBar.setTitle("" + recordTitle);

        recyclerView = (RecyclerView) findViewById(R.id.studyListViewId);

        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        //设置适配器
        adapter = new com.dorreza.primarylibrary.commentlibrary.ui.task.adapter.StudyRecordItemAdapter(this);
        recyclerView.setAdapter(adapter);

        loadUtil = new LoadUtil(this, new LoadUtilCallback() {

            @Override
            public void onRetry() {
                loadWorkList(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection pullUpRefresh) {
                // A top pull reloads; any other direction asks for the next page.
                loadWorkList(pullUpRefresh != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        });
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The translucent status flag needs API 19, hence the version check; both window changes
        // come before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_study_records_item);
        // Both extras must be read before initViews, which uses recordTitle for the title bar.
        learningRecordType = getIntent().getIntExtra("learningRecordType", -1);
        recordTitle = getIntent().getStringExtra("record_title");
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the visible state reloads from the first page, which drops any appended
        // pages.
        loadWorkList(false);
    }

}
