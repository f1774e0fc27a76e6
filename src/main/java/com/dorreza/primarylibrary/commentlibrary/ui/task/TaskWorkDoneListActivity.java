/*
 * Lists the submitted entries for one piece of work, whose id comes from the intent, and lets the
 * title bar's 详情 button open the commit screen for that same work. initViews builds the title bar,
 * a LoadUtil and the adapter, then starts the first load; retry and refresh both reload through
 * loadWorkList. Each request sends only the work id, with no paging cursor.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitedWorkResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.adapter.WorkDoneAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.util.ArrayList;
import java.util.List;

public class TaskWorkDoneListActivity extends BaseActivity {

    /**
     * Holds -1 when the intent has no workId extra; it is used both for the request and for the 详情
     * screen.
     */
    private long workId;
    List<WorkVo> workList = new ArrayList<>();
    LoadUtil loadUtil;
    private ListView listView;
    WorkDoneAdapter adapter;



    /**
     * Every caller here passes false, so each load replaces the list rather than appending.
     */
    private void loadWorkList(boolean refresh) {

        CommonAppModel.submited(workId, new HttpResultListener<SubmitedWorkResponseVo>() {
            @Override
            public void onSuccess(SubmitedWorkResponseVo obj) {
                handleResponse(obj);
            }

            private void handleResponse(SubmitedWorkResponseVo obj) {
                if (obj.isSuccess()) {
                    List<WorkVo> workListVos = obj.getWorkVoArr();
                    if (!refresh) {
                        // The list becomes the server list object, or a new empty list when none
                        // came; the check below then shows the empty-content error.
                        workList = workListVos != null ? workListVos : new ArrayList<WorkVo>();
                    } else {
                        if (workListVos != null && workListVos.size() > 0) {
                            workList.addAll(workListVos);
                        } else {
                            loadUtil.showNoMore();
                        }
                    }
                    adapter.setData(workList);
                }
                // Also reached when the server reports failure, so rows already held stay visible.
                if (workList != null && workList.size() > 0) {
                    loadUtil.showContent();
                } else {
                    CustomException customException = new CustomException();
                    // No tip text is set here, unlike the study record lists.
                    customException.setExceptionType(CustomException.NO_DATA);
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
        listView = (ListView) findViewById(R.id.lv_pull);
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle("已提交活动列表");
        // Opens the commit screen for the same work id this list was loaded for.
        titleBar.setRightButton("详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaskWorkDoneListActivity.this, TaskCommitActivity.class);
                intent.putExtra("workId", workId);
                startActivity(intent);
            }
        });
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {

            @Override
            public void onRetry() {
                loadWorkList(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // A pull in any direction reloads the whole list.
                loadWorkList(false);
            }
        });

        // The adapter must exist before loadWorkList, because its success handler calls
        // adapter.setData.
        adapter = new WorkDoneAdapter(this);
        listView.setAdapter(adapter);
        loadWorkList(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_work_done_list);
        // Read before initViews, which starts the first request with this id.
        this.workId = getIntent().getLongExtra("workId",-1);
        initViews();
    }
}
