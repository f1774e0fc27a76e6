/*
 * Shows the list of learning record types, limited to four supported kinds, as the entry screen
 * for study records. onCreate sets the window flag and builds the views. initViews styles the
 * title bar and wires a LoadUtil whose retry and refresh both call loadRecordTypes, and onStart
 * fetches the types each time the screen becomes visible. Each successful fetch rebuilds
 * recordTypes in place and hands that same list to the adapter.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LearningRecordTypeVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LearningRecordTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LearningRecordTypeListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录主界面
 */
public class TaskStudyRecodersMainActivity extends BaseFragmentActivity {

    private RecyclerView recyclerView;
    private TitleBar2 titleBar;
    private LoadUtil loadUtil;
    private com.dorreza.primarylibrary.commentlibrary.ui.task.adapter.StudyRecordTypeAdapter adapter;

    /**
     * Cleared and refilled in place; the adapter is given this same object on each load.
     */
    private List<LearningRecordTypeVo> recordTypes = new ArrayList<LearningRecordTypeVo>();

    /**
     * True only for a non-null type equal to one of the four listed enum numbers; null or any
     * other number is dropped.
     */
    private boolean isSupportedType(Integer type) {
        return type != null
                && (type.equals(LearningRecordTypeEnum.THEME_SUBJECT.getNo())
                || type.equals(LearningRecordTypeEnum.PROJECT.getNo())
                || type.equals(LearningRecordTypeEnum.THEME.getNo())
                || type.equals(LearningRecordTypeEnum.TRAINING.getNo())
        );
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));

        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(this.getResources().getColor(R.color.white));
        titleBar.setTitle("学习记录");

        recyclerView = (RecyclerView) findViewById(R.id.studyListViewId);

        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        //设置适配器
        adapter = new com.dorreza.primarylibrary.commentlibrary.ui.task.adapter.StudyRecordTypeAdapter(this);
        recyclerView.setAdapter(adapter);

        loadUtil = new LoadUtil(this, new LoadUtilCallback() {

            @Override
            public void onRetry() {
                // Retry and a pull in any direction both reload the whole list; there is no paging
                // here.
                loadRecordTypes();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection pullUpRefresh) {
                loadRecordTypes();
            }
        });
    }

    private void loadRecordTypes() {
        CommonAppModel.learningRecordTypeList(new HttpResultListener<LearningRecordTypeListResponseVo>() {
            @Override
            public void onSuccess(LearningRecordTypeListResponseVo obj) {
                handleResponse(obj);
            }

            private void handleResponse(LearningRecordTypeListResponseVo obj) {
                if (obj.isSuccess()) {
                    // Cleared only on success, so a failed response keeps the previous types on
                    // screen.
                    recordTypes.clear();

                    List<LearningRecordTypeVo> learningRecordTypeVoArr = obj.getLearningRecordTypeVoArr();
                    // A missing array leaves the list empty, which leads to the empty-content
                    // error below.
                    if (learningRecordTypeVoArr != null) {
                        for (LearningRecordTypeVo recordVo : learningRecordTypeVoArr) {
                            Integer learningRecordType = recordVo.getLearningRecordType();
                            if (isSupportedType(learningRecordType)) {
                                recordTypes.add(recordVo);
                            }
                        }
                    }
                    adapter.setData(recordTypes);
                }
                // recordTypes is never null here, so this only asks whether any supported type was
                // kept. For example, a reply with two types, one of them unsupported, shows one
                // row.
                if (recordTypes != null && recordTypes.size() > 0) {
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
                loadUtil.showError(exception);
            }
        });
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag needs API 19 and is added before super.onCreate and the
        // layout.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_study_records_main);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen becomes visible, so the types are fetched again after
        // returning here.
        loadRecordTypes();
    }

}
