/*
 * Shows the paged task list of one activity, with the id, title and task status passed in as
 * intent extras. onCreate subscribes to refresh events, builds the views and loads the first page.
 * loadTasks keeps a timestamp cursor taken from the last task received. A non-refresh load resets
 * the cursor to 0 and replaces the list, while a bottom pull sends the cursor and appends the next
 * page. A RefreshEvent3 that asks for a refresh reloads from the start after a short delay, and
 * the bus registration is released in onDestroy.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent3;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TaskStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProjectActiveDetailActivity extends BaseFragmentActivity {
    private TitleBar titleBar;
    private ListView listView;
    private TaskAdapter adapter;
    /**
     * Holds every task shown so far and is handed to the adapter after each successful load; a
     * first-page load replaces it with the server's list, which may be null.
     */
    private List<TaskVo> tasks=new ArrayList<>();
    private Long id;
    private String title;

    /**
     * Passed to the adapter along with the activity id; it defaults to NOT_STARTED's number when
     * the extra is missing.
     */
    private int taskStatus;

    LoadUtil loadUtil;
    /**
     * Paging cursor holding the timestamp of the last task received, which the next append request
     * sends; 0 means start from the first page.
     */
    Long timestamp = 0L;

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"),true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_collect);

        id= getIntent().getLongExtra("ID_LONG", 0L);
        title=getIntent().getStringExtra("TITLE_NAME");
        taskStatus = getIntent().getIntExtra("TASK_STATUS", TaskStatusEnum.NOT_STARTED.getNo());

        if(id == null)
        {
            finish();
            return;
        }

        subscribeRefresh();
        // initViews must run before loadTasks, because the response handler uses the adapter and
        // loadUtil created there.
        initViews();
        this.loadTasks(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus registration made under this activity in subscribeRefresh.
        unsubscribeRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // Audio stops whenever this screen leaves the foreground, not only when it is destroyed.
        AudioPlayer.getInstance().stop();
        try {
            StarVideoPlayer.pauseVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * refresh is true only for a bottom pull, which appends a page; false reloads from the first
     * page.
     */
    private void loadTasks(final boolean refresh){
        BasePageReq vo=new BasePageReq();
        vo.id = id;
        if(!refresh)
        {
            // Resetting the cursor makes the request ask for the first page, as after a retry or a
            // refresh event.
            timestamp =  0L;
        }
        vo.timestamp = timestamp;

        CommonAppModel.taskList(vo,new HttpResultListener(){
            @Override
            public void onSuccess(BaseResponseVo o) {
                handleTasks((TaskListResponseVo)o);
            }
            public void handleTasks(TaskListResponseVo r){

                if(r.isSuccess()){
                    List<TaskVo> list = r.getTaskVoArr();
                    if(list != null && list.size()>0) {

                        // Advances the cursor only when the page has items; for example, if the
                        // last task has timestamp 500, the next append request sends 500.
                        timestamp = list.get(list.size() - 1).getTimestamp();
                    }

                    if(!refresh) {
                        // The list is assigned, not copied, so tasks becomes the response list
                        // itself, or null if none was returned.
                        tasks = list;
                    }
                    else {
                        // An empty appended page leaves the list unchanged and tells the loading
                        // view there is no more data.
                        if(list != null && list.size() > 0) {
                            if (tasks == null) tasks = new ArrayList<>();
                            tasks.addAll(list);
                        }
                        else
                            loadUtil.showNoMore();
                    }

                    adapter.setData(tasks);
                }

                // This check also runs after an unsuccessful response, so earlier tasks stay
                // visible if any exist, and the NO_DATA error appears only when the list is empty.
                if(tasks == null || tasks.size() < 1)
                {
                    CustomException e = new CustomException();
                    e.setExceptionType(CustomException.NO_DATA);
                    loadUtil.showError(e);
                }
                    else {
                    loadUtil.showContent();

                }

            }

            public void onFailed(Exception ex, String respStr){
                loadUtil.showError(ex);
            }
        });
    }

    private void subscribeRefresh() {
        //以key-eventlistener订阅事件
        Disposable subscription = RxBus.getInstance()
                .subscribe(
                RefreshEvent3.class,
                //订阅处理代码
                new Consumer<RefreshEvent3>() {
                    @Override
                    public void accept(RefreshEvent3 revent) {
                        onRefreshEvent(revent);
                    }

                    public void onRefreshEvent(final RefreshEvent3 revent) {
                        if (revent.isRefresh())
                        {
                            // The reload is posted 600 ms later through the title bar view, and as
                            // a non-refresh load it replaces the current list with the first page.
                            titleBar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadTasks(false);
                                }
                            }, 600);

                        }
                    }
                },
                //订阅失败处理代码
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable arg0) {

                    }
                }
        );

        RxBus.getInstance().addSubscription(this, subscription);
    }

     /**
     * 取消订阅消息
     */
    private void unsubscribeRefresh() {
        RxBus.getInstance().unregister(this);
    }

    private void initViews(){
        listView=this.findViewById(R.id.lv_pull);
        titleBar=this.findViewById(R.id.tb);
        titleBar.setTitleText(title);
        titleBar.setOnLeftNavClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter=new TaskAdapter(this);
        adapter.setTaskStatus(taskStatus);
        adapter.setActivityId(id);
        listView.setAdapter(adapter);
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadTasks(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // A TOP pull reloads from the start; any other direction appends the next page
                // using the saved cursor.
                loadTasks(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        });
        // BOTH enables pull-down refresh as well as pull-up loading of more pages.
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.BOTH);

    }
}
