/*
 * Shows the details of one activity: its name, its text, a list of links and a list of group
 * tasks. The id comes from the launching intent, and views and adapters are built in onCreate. The
 * activity data is fetched again on every onResume, on retry and on pull-down refresh, then bound
 * into the two adapters; a failed or unsuccessful response is shown through LoadUtil's error
 * state. Audio playback stops when this screen starts another one or is destroyed, and a back key
 * press is first offered to the video player.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;

public class ProjectActiveActivity extends BaseFragmentActivity {

    private MeasureListView linkList;
    private MeasureListView groupTaskList;
    private TextView titleView;
    private TextView infoView;

    /**
     * Read from the "ID_LONG" extra, with 0 as the default when the extra is absent, and passed
     * unchanged to each activity request.
     */
    Long activityId=null;
    private LoadUtil loadUtil;

    LinkAdapter linkAdapter;
    GroupTaskAdapter groupTaskAdapter;

    /**
     * Called only for a successful response; the link adapter gets the link URL group with a fixed
     * 0L as its second argument.
     */
    private void bindActivity(ActivityVo activityVo) {
        titleView.setText(activityVo.getName());
        infoView.setText(activityVo.getContent());
        linkAdapter.setData(activityVo.getLinkUrlGroup(),0L);
        groupTaskAdapter.setData(activityVo.getGroupTaskVoArr());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar flag and colour are applied before super.onCreate and setContentView, so
        // the window is configured before the layout is attached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"),true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_active);
        activityId = getIntent().getLongExtra("ID_LONG", 0L);
        if(activityId == null)
        {
            finish();
            return;
        }

        // initView must run before onResume, since loadActivity there uses loadUtil and the two
        // adapters created in initView.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the shared audio player so sound does not continue after this screen is gone.
        AudioPlayer.getInstance().stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the video player consumes the back press, the key is swallowed here; otherwise
        // normal handling, such as closing the activity, applies.
        if((keyCode == KeyEvent.KEYCODE_BACK) && StarVideoPlayer.handleBackPressed()){
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Exceptions from pausing the video are caught and only printed, so onPause always
            // completes.
            StarVideoPlayer.pauseVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate on first show and again each time the screen returns to the front,
        // so the data is reloaded after coming back from a linked screen.
        loadActivity();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every navigation started from this screen, such as opening a link, stops audio once the
        // new activity has been launched.
        super.startActivity(intent);

        AudioPlayer.getInstance().stop();
    }

    private void initView(){
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle("活动详情");
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        linkList = findViewById(R.id.list_01);
        groupTaskList = findViewById(R.id.list_02);
        linkAdapter = new LinkAdapter(this);
        linkList.setAdapter(linkAdapter);
        groupTaskAdapter = new GroupTaskAdapter(this);
        groupTaskList.setAdapter(groupTaskAdapter);
        // Retry and pull-to-refresh both reload the whole activity; refresh is enabled only from
        // the top, so this screen has no paging.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadActivity();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                loadActivity();
            }
        });
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
    }


    private void loadActivity(){
        CommonAppModel.activity(activityId, new HttpResultListener(){
            @Override
            public void onSuccess(BaseResponseVo o) {
                handleActivity((ActivityResponseVo) o);
            }
            public void handleActivity(ActivityResponseVo rvo){
                // An unsuccessful response becomes a NO_DATA error with a fixed message instead of
                // leaving the old content shown.
                if(rvo.isSuccess()) {
                    loadUtil.showContent();
                    bindActivity(rvo.getActivityVo());
                } else {
                    CustomException e = new CustomException();
                    e.setExceptionType(CustomException.NO_DATA);
                    e.setExceptionTips("活动详情无内容");
                    loadUtil.showError(e);
                }
            }
            public void onFailed(Exception ex, String respStr){
                // Network or parsing failures go straight to the loading view's error state.
                loadUtil.showError(ex);
            }
        });
    }
}
