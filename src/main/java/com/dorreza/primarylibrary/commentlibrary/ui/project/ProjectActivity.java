/*
 * Shows one project's detail page. The ID_LONG extra picks the project, loadProject fetches it
 * through CommonAppModel, and showProject fills in the cover, title, description, activity list
 * and a paged book banner. LoadUtil owns the loading, error and pull-to-refresh states, and calls
 * back into loadProject on refresh or retry. The scrollToTop flag is shared between the refresh
 * callback and showProject. linkUrl is written by showProject and read by onClick to open the
 * cover in the picture browser. Tapping an activity row or its button opens ProjectActiveActivity
 * for that activity's id.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ProjectResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ProjectVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.SubmitStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;

import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseFragmentActivity implements View.OnClickListener{

    private ScrollView scrollView;
    private ImageView coverImage;
    private TextView titleView;
    private TextView infoView;
    private TextView title2View;
    private MeasureListView activityListView;
    private TextView title3View;
    private BookImageBanner bookBanner;
    private LoadUtil loadUtil;
    private BaseListAdapter<ActivityListVo> activityAdapter;
    private Long projectId;
    /**
     * Cover image URL from the last loaded project. An empty value hides the cover and makes
     * onClick do nothing.
     */
    private String linkUrl;
    /**
     * Stays true until the first pull-to-refresh, and while true each showProject scrolls back to
     * the top. Once a refresh clears it, nothing sets it back, so no later load scrolls.
     */
    private boolean scrollToTop=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is only applied from API 19, where it exists.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, -1, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);

        // Autoboxed from getLongExtra, which returns 0 when ID_LONG is missing.
        projectId=getIntent().getLongExtra("ID_LONG",0l);
        if(projectId==null)
        {
          finish();
          return;
        }
        initView();
    }

    private void initView() {
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle("项目详情");

        // Refresh turns off scroll-to-top before reloading. Retry reloads with the flag unchanged,
        // so a retry after a failed first load still scrolls to the top.
        loadUtil = new LoadUtil(this, new LoadUtilCallback(){
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection o) {
                scrollToTop=false;
                loadProject();
            }

            @Override
            public void onRetry() {
                loadProject();
            }
        });
        // Only top pull-down refresh is enabled.
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);


        scrollView=(ScrollView)findViewById(R.id.lv_pull);

        coverImage=(ImageView)findViewById(R.id.img_cover);
        coverImage.setOnClickListener(this);
        titleView=(TextView)findViewById(R.id.tv_title);
        infoView=(TextView)findViewById(R.id.tv_info);
        title2View=(TextView)findViewById(R.id.tv_title2);
        activityListView=(MeasureListView)findViewById(R.id.ap_list);

        title3View=(TextView)findViewById(R.id.tv_title3);
        bookBanner=(BookImageBanner) findViewById(R.id.banner);

        // Starts with no items. showProject supplies the list through setItems after each
        // successful load.
        activityAdapter=new BaseListAdapter<ActivityListVo>(this,null, R.layout.lv_item_activity) {

            @Override
            protected void convert(ViewHolder holder, final ActivityListVo activity) {
                Button button = (Button) holder.getView(R.id.tv_status);
                TextView infoView=(TextView) holder.getView(R.id.tv_info);
                TextView titleView=(TextView) holder.getView(R.id.tv_name);
                infoView.setText("共"+activity.getTaskNo()+"个任务");
                titleView.setText(activity.getName());

                // An activity whose status equals NO_SUBMIT's number gets a red 去完成 button, and
                // any other status hides the button. getSubmitStatus must be non-null, since
                // equals is called on it.
                if(activity.getSubmitStatus().equals(SubmitStatusEnum.NO_SUBMIT.getNo())){
                    button.setText("去完成");
                    button.setBackgroundResource(R.drawable.btn_red_circle);
                    button.setVisibility(View.VISIBLE);
                }else {
                    button.setVisibility(View.GONE);
                    button.setText("已完成");
                    button.setBackgroundResource(R.drawable.btn_bule_circle);

                }
                // The button and the whole row open ProjectActiveActivity with the same ID_LONG
                // extra, so the row stays tappable when the button is hidden.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(ProjectActivity.this,ProjectActiveActivity.class);
                        intent.putExtra("ID_LONG",activity.getId());
                        startActivity(intent);
                    }
                });

                LinearLayout viewParent=(LinearLayout) holder.getView(R.id.viewParentId);
                viewParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ProjectActivity.this,ProjectActiveActivity.class);
                        intent.putExtra("ID_LONG",activity.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        activityListView.setAdapter(activityAdapter);
        loadProject();

    }


    /**
     * Each call sends a new request. A response with isSuccess() true shows the content. A false
     * flag becomes a NO_DATA error with the 项目详情无内容 tip. A network failure passes its exception
     * straight to LoadUtil's error view.
     */
    private void loadProject() {

        CommonAppModel.project(projectId, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo baseResponseVo) {
                handleProjectResponse((ProjectResponseVo)baseResponseVo);
            }

            private void handleProjectResponse(ProjectResponseVo response) {
               if(response.isSuccess()){
                   loadUtil.showContent();
                   showProject(response.getProjectVo());
               }else {
                   CustomException customException=new CustomException();
                   customException.setExceptionType(CustomException.NO_DATA);
                   customException.setExceptionTips("项目详情无内容");
                   loadUtil.showError(customException);
               }
            }

            @Override
            public void onFailed(Exception e, String s) {
                loadUtil.showError(e);
            }
        });

    }

    private void showProject(ProjectVo project) {
        // Stored before the visibility check so the cover click handler sees the URL of the
        // project now shown.
        linkUrl=project.getLinkUrl();
        if(TextUtils.isEmpty(linkUrl)){
            coverImage.setVisibility(View.GONE);
        }else {
            coverImage.setVisibility(View.VISIBLE);
            ImageLoader2.load(coverImage,linkUrl);
        }

        titleView.setText(project.getName());
        infoView.setText(project.getContent());

        activityAdapter.setItems(project.getActivityListVoArr());

        // Any exception in the book section, such as a null book list, is caught and printed, so
        // the scroll step after it still runs.
        try {
            if(project.getBookListVoArr().size()>0){
                findViewById(R.id.line3Id).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_title3).setVisibility(View.VISIBLE);
                // books are shown on banner pages of six
                List pictruelists=new ArrayList();
                // Books are split into pages of six, and times counts the full pages, raised to 1
                // so a list shorter than six still gets one page. For 14 books times is 2: the
                // loop builds pages 0–5 and 6–11, and the remainder check adds books 12–13 as a
                // third page.
                int smallsize=project.getBookListVoArr().size();
                int times=smallsize/6;//几切
                if(times==0)
                {
                    times=1;
                }
                // After the loop j equals times, and it then counts pages, growing by one if a
                // remainder page is added.
                int j;//第几个集合
                for( j=0;j<times;j++){
                    List pictruelist=new ArrayList();
                    // The bound check lets the single forced page hold fewer than six books, for
                    // example indices 0–3 for a list of 4.
                    for(int i=(j*6);i<(j*6)+6;i++){
                        if(i< project.getBookListVoArr().size()){
                            pictruelist.add(project.getBookListVoArr().get(i));
                        }
                    }
                    pictruelists.add(pictruelist);
                }
                // times*6 equals j*6 here, so the sublist starts right after the last full page.
                // For 8 books this adds books 6–7 and makes j 2.
                if(j*6<smallsize)
                {
                    j++;
                    pictruelists.add(project.getBookListVoArr().subList(times*6,smallsize));
                }//剩下的放进末尾

                ViewGroup.LayoutParams lp=   bookBanner.getLayoutParams();

                // The 309dp height is used for two or more pages, or for one page with more than
                // three books. For example, 4 books give one page and 309dp, while 2 books give
                // 157dp.
                if(j>1||(times==1&&smallsize>3))
                {
                    lp.height = DensityUtil.dp2px(getApplicationContext(),309);
                }
                else {
                    lp.height = DensityUtil.dp2px(getApplicationContext(), 157);
                }
                bookBanner.setLayoutParams(lp);
                bookBanner.setSource(pictruelists).startScroll();
                // Auto scroll is only enabled when there is more than one page to move between.
                bookBanner.setAutoScrollEnable(pictruelists.size()>1);
            }else {
                findViewById(R.id.line3Id).setVisibility(View.GONE);
                findViewById(R.id.tv_title3).setVisibility(View.GONE);
            }

        }catch (Exception e)
        {e.printStackTrace();}


        // The scroll is queued on the view's message queue rather than run at once, so it happens
        // after showProject returns and the new content can be laid out.
        if(scrollToTop){
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }, 0);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the cover has this listener. It opens PicBrowserActivity in view-only mode with a
        // one-item list holding the cover URL.
        if(v.getId()==R.id.img_cover){
            if(!TextUtils.isEmpty(linkUrl)){
                ArrayList<ImageInfo> data=new ArrayList<ImageInfo>();
                ImageInfo imageInfo=new ImageInfo();
                imageInfo.url=linkUrl;
                data.add(imageInfo);
                Intent intent=new Intent(getApplicationContext(), PicBrowserActivity.class);
                intent.putExtra("data",data);
                intent.putExtra("isEdit",false);
                startActivity(intent);
            }
        }
    }
}
