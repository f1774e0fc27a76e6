/*
 * Shows the submit records of one task in a RecyclerView, with the user's own records and other
 * users' records kept in separate lists, and pages the other users' records by timestamp.
 * loadRecords fetches a page through CommonAppModel, merges it into the two lists and hands both
 * to TaskSubmitRecordAdapter. LoadUtil drives retry, pull-to-refresh and load-more, and it also
 * switches between the content, error and no-more states. Reply changes arrive as CommentEvent2 on
 * RxBus and are applied in place to the matching record's reply list, after which the visible
 * row's nested list is redrawn. onCreate reads the id, builds the views, subscribes and loads the
 * first page; onDestroy unsubscribes, and onPause stops media playback.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.event.CommentEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskSubmitRecordListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskSubmitRecordVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.TaskSubmitRecordAdapter;
import com.nornerio.StarPlan.Parent.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongViewCast")
public class TaskSubmitRecordActivity extends BaseFragmentActivity {
    private TitleBar2 titleBar;
    private RecyclerView recyclerView;
    /**
     * -1 means no id was passed in, and loadRecords then sends no request.
     */
    private long recordId = -1;
    private LinearLayoutManager layoutManager;
    private TaskSubmitRecordAdapter adapter;
    /**
     * Both lists are replaced by the response lists on a first-page load, so they can become null;
     * every later read checks for that.
     */
    private List<TaskSubmitRecordVo> myRecords = new ArrayList<>();
    private List<TaskSubmitRecordVo> otherRecords = new ArrayList<>();
    private LoadUtil loadUtil;

    /**
     * Paging cursor holding the timestamp of the last other-user record received; 0 asks the
     * server for the first page.
     */
    Long timestamp = 0L;
    /**
     * isNewPage true appends the next page of other users' records, while false resets the cursor
     * and reloads everything.
     */
    private void loadRecords(final boolean isNewPage){
        if(recordId != -1){
            BasePageReq req = new BasePageReq();
            req.id = recordId;
            if(!isNewPage){
                timestamp = 0L;
            }
            req.timestamp = timestamp;
            CommonAppModel.taskSubmitRecordList(req, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo result) {

                    TaskSubmitRecordListResponseVo response = (TaskSubmitRecordListResponseVo) result;
                    if(response.isSuccess()) {
                        titleBar.setTitle(response.getTitle() +"");
                        List<TaskSubmitRecordVo>otherRecordVoArr = response.getOtherRecordVoArr();
                        if(otherRecordVoArr != null && otherRecordVoArr.size() > 0){
                            // The cursor advances only when the page is non-empty. For example, a
                            // page whose last record has timestamp 1700 makes the next load-more
                            // send 1700.
                            timestamp = otherRecordVoArr.get(otherRecordVoArr.size()-1).getTimestamp();
                        }
                        // A first-page load replaces both lists, so the user's own records only
                        // ever come from that load; later pages add only other users' records.
                        if(!isNewPage){
                            myRecords = response.getMyRecordVoArr();
                            otherRecords = otherRecordVoArr;
                        }else{
                            if(otherRecordVoArr != null && otherRecordVoArr.size() > 0){
                                if(otherRecords == null){
                                    otherRecords = new ArrayList<>();
                                }
                                otherRecords.addAll(otherRecordVoArr);
                            }else{
                                // An empty later page leaves the lists unchanged and tells
                                // LoadUtil there is nothing more to load.
                                loadUtil.showNoMore();
                            }

                        }

                        adapter.setData(myRecords,otherRecords);
                    }
                    // This check runs even when the response is not a success. Data already loaded
                    // therefore stays shown, and with both lists empty a NO_DATA error is
                    // displayed instead.
                    boolean hasMyRecords = myRecords != null && myRecords.size() > 0 ? true:false;
                    boolean hasOtherRecords = otherRecords != null && otherRecords.size() > 0 ? true : false;
                    if(hasMyRecords || hasOtherRecords){
                        loadUtil.showContent();
                    }else{
                        CustomException e = new CustomException();
                        e.setExceptionType(CustomException.NO_DATA);
                        e.setExceptionTips("作品无内容");
                        loadUtil.showError(e);
                    }
                }

                @Override
                public void onFailed(Exception e, String msg) {
                    loadUtil.showError(e);
                }
            });
        }
    }

    private void initViews(){
        titleBar = new TitleBar2(this);

        recyclerView = (RecyclerView) findViewById(R.id.recordViewListId);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(ContextCompat.getDrawable(this,R.drawable.divider_common_transparent_horizontal_10dp), 1);
        recyclerView.addItemDecoration(divider);

        adapter = new TaskSubmitRecordAdapter(this);

        recyclerView.setAdapter(adapter);

        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                // Retry always reloads from the first page.
                loadRecords(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // Pulling at the top reloads from the start, and any other direction loads the
                // next page.
                loadRecords(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        });

    }

    /**
     * RecyclerView children are only the attached rows, so the adapter position is turned into a
     * child index relative to the first visible row. For example, position 5 with first visible
     * row 3 gives child 2. A negative index means the row is scrolled off above, and a null child
     * means it is not attached.
     */
    private void refreshReplyList(int position){
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int index = position - firstPosition ;
        if(index >= 0){
            View view = recyclerView.getChildAt(index);
            if(view != null){
                MeasureListView replyListView = (MeasureListView)view.findViewById(R.id.reply_list);

                // The replies live in a separate ListView adapter inside the row, so that adapter
                // is notified directly to redraw them.
                BaseAdapter adapter = (BaseAdapter)replyListView.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected String getPageName() {
        return  getClass().getSimpleName();
    }

    private void registerEvents() {

        Consumer consumer =  new Consumer<CommentEvent2>() {
            @Override
            public void accept(CommentEvent2 event) {

                int type = event.getType();
                long submitRecordId = event.getCommentId();
                ReplyVo replyVo = event.getReplyVo();
                updateReply(type,submitRecordId,replyVo);
            }
        };

        // Errors from the bus subscription are ignored.
        Consumer errConsumer = new Consumer<Throwable>(){

            @Override
            public void accept(Throwable throwable) {

            }
        };

        Disposable disposable = RxBus.getInstance().subscribe(CommentEvent2.class, consumer, errConsumer);
        // The subscription is keyed to this activity so that unSubscribe(this) in onDestroy
        // disposes it.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    private void unregisterEvents() {


        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * Finds the record by a linear search over adapter.records, where the first match wins. An id
     * that matches nothing returns without any change or refresh.
     */
    public void updateReply(int type , long taskSubmitId , ReplyVo replyVo){


        TaskSubmitRecordVo taskSubmitRecord = null;

        int position = -1;

        if(adapter.records != null){
            for(int i = 0 ; i < adapter.records.size() ; i++){
                TaskSubmitRecordVo recordVo = adapter.records.get(i);
                if(recordVo.getId() == taskSubmitId ){
                    position = i;
                    taskSubmitRecord = recordVo;
                    break;
                }
            }
        }

        if(taskSubmitRecord == null){
            return;
        }

        switch (type){
            // new reply
            case 1:{

                List<ReplyVo> replyVoArr = taskSubmitRecord.getReplyVoArr();
                // A record without replies yet gets a new list for this one.
                if(replyVoArr == null ){
                    replyVoArr = new ArrayList<ReplyVo>();
                    taskSubmitRecord.setReplyVoArr(replyVoArr);
                }
                // Both branches put the new reply at index 0, so replies stay newest first.
                if(replyVoArr.size() == 0){
                    replyVoArr.add(replyVo);
                }else{
                    replyVoArr.add(0 ,replyVo);
                }
                break;
            }

            // deleted reply
            case 2:{
                List<ReplyVo> replyVoArr = taskSubmitRecord.getReplyVoArr();
                if(replyVoArr != null && replyVoArr.size() > 0){

                    for(ReplyVo reply : replyVoArr ){
                        if(reply.getId().longValue() == replyVo.getId()){
                            // The break right after remove is required, because continuing a
                            // for-each over a list that was just changed would throw
                            // ConcurrentModificationException. Only the first reply with a
                            // matching id is removed.
                            replyVoArr.remove(reply);
                            break;
                        }
                    }
                }
                break;
            }

        }

        // The outer list is redrawn for any type once a record is found, but the nested reply list
        // is refreshed only for types 1 and 2.
        adapter.notifyDataSetChanged();
        if( type == 1 ||  type == 2){

            if(position != -1){
                refreshReplyList(position);
            }

        }
    }

    @SuppressLint({"NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // translucent status bar
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS is available from API 19.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_submit_record_list);

        Intent intent = getIntent();
        // A missing "ID_LONG" extra yields -1, and in that case nothing is loaded.
        recordId = intent.getLongExtra("ID_LONG", -1);

        initViews();
        registerEvents();
        // false requests the first page and resets the cursor.
        loadRecords(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEvents();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the video player consumes the back press, the activity's default back handling is
        // skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && StarVideoPlayer.handleBackPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio is stopped and all video players are released whenever the page leaves the
        // foreground; a failure during release is printed and ignored.
        AudioPlayer.getInstance().stop();

        try{
            StarVideoPlayer.releaseAll();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
