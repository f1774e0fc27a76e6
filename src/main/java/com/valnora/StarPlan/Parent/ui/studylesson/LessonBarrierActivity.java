/*
 * Shows a "闯一闯" task screen for the task id passed in the "ID_LONG" extra. onCreate reads the id
 * and builds the views, and each onStart calls loadBarrierData. On a successful response,
 * showBarrier applies the background gradient, the background image and the stage list to the
 * RecyclerView adapter. LoadUtil shows an error view on an unsuccessful response or a failed
 * request, and its retry callback runs the same load again. If the extra is missing, the id stays
 * -1 and no request is made.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BarrierTaskResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskBarrierListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskStageListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ViewGradientUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.BarrierTaskAdapter;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

/**
 * "闯一闯"
 */
public class LessonBarrierActivity extends BaseFragmentActivity implements View.OnClickListener{


    private ImageView backButton;
    private BarrierTaskAdapter barrierAdapter;
    private RecyclerView barrierList;
    /**
     * 闯一闯的任务ID
     */
    private long barrierId = -1;
    /**
     * 加载组件
     */
    private LoadUtil loadUtil;

    /**
     * Receives the up/down gradient colours from the response in showBarrier.
     */
    private FrameLayout rootLayout;
    private ImageView backgroundImage;      //背景图


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so older devices keep a normal
        // status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study_lesson_barrier);

        // A missing extra yields -1, which makes loadBarrierData skip the request, so the screen
        // stays unfilled.
        barrierId = getIntent().getLongExtra("ID_LONG" , -1);
        initViews();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart, not onCreate, fetches fresh data each time the activity comes back
        // to the foreground, for example after returning from another screen.
        loadBarrierData();
    }

    /**
     * Only the gradient call is guarded, so bad colour strings are printed and the image, URLs and
     * stage list still bind.
     */
    private void showBarrier(BarrierTaskResponseVo response){
        TaskBarrierListVo vo = response.getTaskBarrierListVo();
        try{
            ViewGradientUtil.setGradient(rootLayout , vo.getUpColor() , vo.getDownColor());
        }catch (Exception e){
            e.printStackTrace();
        }

        ImageLoader2.load(backgroundImage , vo.getBackgroundUrl());
        String title = vo.getTitlePicture().getUrl();
        List<TaskStageListVo> taskArr = vo.getTaskStageListVoArr();
        barrierAdapter.setUrls(vo.getBarrierSuccessUrl() , vo.getUnlockUrl());
        barrierAdapter.setData(title , taskArr);
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(this , findViewById(R.id.title_bar));

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        rootLayout = (FrameLayout) findViewById(R.id.rootViewId);
        backgroundImage = (ImageView) findViewById(R.id.bgImgId);

        barrierList = (RecyclerView) findViewById(R.id.barrierViewListId);
        barrierList.setLayoutManager(new LinearLayoutManager(this));
        barrierList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this , R.drawable.divider_common_transparent_horizontal_15dp),
                1));
        // With clipping off, list items may draw outside their own bounds and into the list's
        // padding.
        barrierList.setClipChildren(false);
        barrierList.setClipToPadding(false);
        barrierAdapter = new BarrierTaskAdapter(this);
        barrierList.setAdapter(barrierAdapter);

        // onRetry repeats the full request, while onRefresh only switches back to the content view
        // without reloading.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadBarrierData();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {

                loadUtil.showContent();

            }
        });
    }

    @Override
    protected  String getPageName(){

        // Returns the runtime class's simple name, here "LessonBarrierActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void loadBarrierData() {
        if(barrierId != -1){
            CommonAppModel.subjectBarrierTask(barrierId, new HttpResultListener<BarrierTaskResponseVo>() {
                @Override
                public void onSuccess(BarrierTaskResponseVo entity) {
                    if(entity.isSuccess()){

                        // The content view is shown before binding, so the adapter fills a visible
                        // list.
                        loadUtil.showContent();
                        showBarrier(entity);

                    }else{
                        // A response that arrives but reports failure is shown as NO_DATA with a
                        // fixed tip rather than as a load failure.
                        CustomException body = new CustomException();
                        body.setExceptionType(CustomException.NO_DATA);
                        body.setExceptionTips("闯一闯无内容");
                        loadUtil.showError(body);
                    }

                }

                @Override
                public void onFailed(Exception ex, String state) {
                    // The exception is handed to LoadUtil as-is; LoadUtil decides which error view
                    // it maps to.
                    loadUtil.showError(ex);

                }
            });
        }
    }
}
