/*
 * Shows one student's work records as a paged list and opens the matching screen when a row is
 * tapped. onCreate reads the student id from the intent. initViews builds the list adapter and a
 * LoadUtil whose retry and refresh callbacks call loadWorkList. onResume loads the first page each
 * time the screen comes to the front. loadWorkList shares the timestamp cursor and workList with
 * the row click handler, so a tapped row is looked up by position in the same list the adapter
 * shows.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dlazaro66.wheelindicatorview.RunningTextView;
import com.dlazaro66.wheelindicatorview.WheelIndicatorView;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WorkListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.WorkMarkUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TaskStudyRecodersActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    private TitleBar titleBar;
    private ListView listView;
    private BaseListAdapter<WorkListVo> adapter;
    private Long studentId;

    /**
     * Reused for every request; its id is set once in initViews and its timestamp before each
     * call.
     */
    BasePageReq pageRequest = new BasePageReq();

    LoadUtil loadUtil;

    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the timestamp of the last row
     * received.
     */
    Long timestamp = 0l;
    private List<WorkListVo> workList = new ArrayList<>();

    /**
     * When refresh is false the cursor is reset and the list is replaced; when it is true the
     * current cursor is sent and the returned rows are appended. For example, if the last row held
     * had timestamp 1500, a load-more request sends 1500 and the new rows go after the existing
     * ones.
     */
    private void loadWorkList(boolean refresh) {
        if (!refresh) {
            timestamp = 0l;
        }
        pageRequest.timestamp = timestamp;

        CommonAppModel.workList(pageRequest, new HttpResultListener<WorkListResponseVo>() {
            @Override
            public void onSuccess(WorkListResponseVo obj) {

                handleResponse(obj);
            }

            private void handleResponse(WorkListResponseVo obj) {
                if (obj.isSuccess()) {
                    List<WorkListVo> workListVos = obj.getWorkListVoArr();
                    if (workListVos != null && workListVos.size() > 0) {
                        // The cursor moves only when rows arrived, so an empty page keeps the
                        // previous cursor for the next try.
                        timestamp = workListVos.get(workListVos.size() - 1).getTimestamp();
                    }
                    if (!refresh) {
                        // On a reload the list is the server's list object itself, or a new empty
                        // list when none came; a later append then adds into that same object.
                        workList = workListVos != null ? workListVos : new ArrayList<WorkListVo>();
                    } else {
                        if (workListVos != null && workListVos.size() > 0) {
                            workList.addAll(workListVos);
                        } else {
                            // An empty load-more page keeps the current rows and only signals that
                            // nothing further came.
                            loadUtil.showNoMore();
                        }
                    }
                    adapter.setItems(workList);
                }
                // Runs even when the server reports failure, so rows already held stay on screen;
                // with no rows, an empty-content error naming the study record is shown instead.
                if (workList != null && workList.size() > 0) {
                    loadUtil.showContent();
                } else {
                    CustomException customException = new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    customException.setExceptionTips(FFApplication.instance.getString(R.string.record_study) + "无内容");
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception exception, String state) {
                // Failures are passed to LoadUtil as they are; its onRetry callback then reloads
                // from the first page.
                loadUtil.showError(exception);
            }
        });
    }


    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setOnLeftNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.lv_pull);
        listView.setDividerHeight(0);
        // The adapter starts with no items; convert fills one reused row from a task.
        adapter = new BaseListAdapter<WorkListVo>(this, null, R.layout.lv_item_task_study_record) {
            @Override
            protected void convert(ViewHolder holder, WorkListVo task) {
                ((TextView) holder.getView(R.id.tv_task_title)).setText(task.getName());
                ((TextView) holder.getView(R.id.tv_task_time)).setText(task.getEffectiveTime());

                ImageView ivTaskState = (ImageView) holder.getView(R.id.iv_task_state);
                RunningTextView tvScore = (RunningTextView) holder.getView(R.id.rp_socre_txt);
                RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.layout_process);
                WheelIndicatorView wheelIndicatorView = (WheelIndicatorView) holder.getView(R.id.wheel_indicator_view);

                // Theme work always shows the level-aware mark image; other work shows a score
                // wheel once its status is past submitted, and a plain mark otherwise.
                if (task.workType.equals(WorkTypeEnum.THEME.getNo())) {
                    relativeLayout.setVisibility(View.GONE);
                    ivTaskState.setVisibility(View.VISIBLE);
                    ivTaskState.setImageResource(WorkMarkUtil.getMarkWithWorkLevelRes(task.getWorkStatus(), task.getWorkLevel(), task.getDisposeProgress()));
                } else if (task.getWorkStatus() > WorkStatusEnum.SUBMITTED.getNo()) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    ivTaskState.setVisibility(View.GONE);
                    // Rows are rebound to other tasks, so the wheel's items are cleared before the
                    // single yellow item is added; without this, items would pile up with each
                    // bind.
                    wheelIndicatorView.getWheelIndicatorItems().clear();
                    tvScore.setFormat("##%");
                    // The text is given correctRatio divided by 100.0 (85 becomes 0.85), while the
                    // wheel below is given the raw 85 as its filled percent.
                    tvScore.animateTo(task.correctRatio/100.0);
                    wheelIndicatorView.addWheelIndicatorItem(new com.dlazaro66.wheelindicatorview.WeightedValue(1, Color.parseColor("#fed805")));
                    wheelIndicatorView.setFilledPercent(task.correctRatio);
                    wheelIndicatorView.startItemsAnimation();
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    ivTaskState.setVisibility(View.VISIBLE);
                    ivTaskState.setImageResource(WorkMarkUtil.getMarkRes(task.getWorkStatus(), task.getWorkLevel(), task.getDisposeProgress()));
                }
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        // Retry reloads from the start; a pull from the top also reloads, and any other direction
        // loads the next page.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadWorkList(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                loadWorkList(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        });

        // studentId must already be read from the intent, which onCreate does before calling
        // initViews.
        pageRequest.id = studentId;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_study_records);
        // Read before initViews, because initViews copies it into the request.
        this.studentId = (Long) getIntent().getSerializableExtra("key_student");
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // workList is the list last handed to the adapter, so the position maps to the row that
        // was shown.
        WorkListVo task = workList.get(position);
        if (task.workType.equals(WorkTypeEnum.THEME.getNo())) {
            // Uncommitted theme work opens the commit screen; any other status opens the submitted
            // list, with the status passed as COMMIT.
            if (task.getWorkStatus().equals(WorkStatusEnum.UNCOMMITTED.getNo())) {
                //作品未提交,跳转到提交作品界面:
                Intent intent = new Intent(this, TaskCommitActivity.class);
                intent.putExtra("workId", task.getId());
                startActivity(intent);
            } else {
                //跳转到已完成活动界面:
                Intent intent = new Intent(this, TaskWorkDoneListActivity.class);
                intent.putExtra("COMMIT", task.getWorkStatus());
                intent.putExtra("workId", task.getId());
                startActivity(intent);
            }
        } else {
            // Non-theme work opens through ActivityNav by its id.
            ActivityNav.openWork(this, task.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns, so a status changed in a
        // screen opened from here is fetched again.
        loadWorkList(false);
    }

}
