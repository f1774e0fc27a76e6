/*
 * Lists the current user's projects, fetched by user id through CommonAppModel. Each row shows a
 * cover, name, participant and activity counts, and any unfinished task count. Loading happens in
 * onResume rather than onCreate, so the list is fetched on first show and again each time the page
 * comes back to the front, for example after a project page closes. LoadUtil drives
 * pull-to-refresh, retry and the content or error state, and tapping a row opens ProjectActivity
 * with that project's id.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ProjectListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ProjectListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ProjectListActivity extends BaseFragmentActivity {

    /**
     * Shared by the adapter and the row click handler. A successful load may replace this
     * reference, so setItems is called again to keep both on the same list.
     */
    private List<ProjectListVo> projects=new ArrayList<ProjectListVo>();
    private ListView listView;
    LoadUtil loadUtil;
    private BaseListAdapter<ProjectListVo> projectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, -1, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_collect);

        initView();
    }

    private void initView() {

        listView=(ListView)findViewById(R.id.lv_pull);
        final TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setTitleText("项目列表");
        titleBar.setOnLeftNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        projectAdapter = new BaseListAdapter<ProjectListVo>(this, projects, R.layout.lv_item_project) {
            @Override
            protected void convert(ViewHolder holder, ProjectListVo projectListVo) {

                ImageView img= (ImageView)holder.getView(R.id.iv_book);
                TextView titleTxt = (TextView)holder.getView(R.id.tv_book_name);
                TextView infoTxt = (TextView)holder.getView(R.id.tv_info);
                TextView promptTxt = (TextView)holder.getView(R.id.tv_info_2);
                ImageLoader2.load(img,projectListVo.getLinkUrl());
                titleTxt.setText(projectListVo.getName());
                infoTxt.setText(projectListVo.getStudentNo()+"人参与   "+projectListVo.getActivityNo()+"个活动");

                // Both branches set visibility so a row view reused for another project does not
                // keep an earlier prompt.
                if(projectListVo.getTodoTaskNo()>0){

                    promptTxt.setVisibility(View.VISIBLE);
                    promptTxt.setText(projectListVo.getTodoTaskNo()+"个任务未完成");
                }else {
                    promptTxt.setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(projectAdapter);


        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadProjects(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection o) {
               loadProjects(false);
              }
        });
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);//关闭加载更多


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes straight into projects. This matches the rows shown
                // because each load passes that same list to setItems.
                ProjectListVo item = projects.get(i);
                Intent intent = new Intent(ProjectListActivity.this,ProjectActivity.class);
                intent.putExtra("ID_LONG",item.getId());
                startActivity(intent);

            }
        });
    }

    /**
     * Every caller here passes false, so each successful response replaces the list rather than
     * appending to it.
     */
    private void loadProjects(final boolean isLoadMore) {

        CommonAppModel.projectList(SessionManager.getInstance().getUserId(), new HttpResultListener() {

            @Override
            public void onSuccess(BaseResponseVo baseResponseVo) {
                handleProjectListResponse((ProjectListResponseVo) baseResponseVo);
            }

            private void handleProjectListResponse(final ProjectListResponseVo vo){
                if(vo.isSuccess()){
                    List<ProjectListVo> list = vo.getProjectListVoArr();
                    if (!isLoadMore) {
                        // A null list from the server also becomes the current list, and the check
                        // below then shows the no-data error.
                        projects = list;
                    } else {
                        if (list != null && list.size() > 0) {
                            projects.addAll(list);
                        } else {
                            loadUtil.showNoMore();
                        }
                    }
                    projectAdapter.setItems(projects);
                }
                // Runs whether or not isSuccess() was true. An unsuccessful response leaves the
                // old list in place, so earlier content stays visible. Only an empty or null list
                // shows the 项目列表无内容 error.
                if((projects!=null&&projects.size()>0)){
                    loadUtil.showContent();

                }else {
                    CustomException customException=new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    customException.setExceptionTips("项目列表无内容");
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception e, String s) {
               // Transport failures skip the list check and go straight to the error view.
               loadUtil.showError(e);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProjects(false);
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
