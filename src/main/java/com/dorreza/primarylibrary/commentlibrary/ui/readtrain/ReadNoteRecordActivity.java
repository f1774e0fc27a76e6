/*
 * Shows a book's reading-note records in a paging list under a collapsing header, fetched from the
 * server by the book id passed in the launching intent. onCreate reads that id, subscribes to the
 * event bus and calls initViews, which wires the views and starts the first loadNotes(false);
 * reaching the list end calls loadNotes(true). Each response updates the shared essays list and
 * the timestamp cursor, which the next page request sends; a fresh load resets the cursor to 0 and
 * replaces the list. Failures and empty results swap the list for an exception panel whose image,
 * when tapped, reloads from the first page. A commit-success event on the bus also triggers a
 * fresh reload.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.listener.AdapterActionListener;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.event.BusEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityReadingEassyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingEssayResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SignBookVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.ReadNoteRecordAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.LoadMoreRecyclerView;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReadNoteRecordActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives this screen; it is set to true
     * whenever a commit-success bus event arrives.
     */
    public static boolean needRefresh=false;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView headBgImage,bookCoverImage;
    private TextView bookNameText,titleNameText,tipsText;
    private LoadMoreRecyclerView noteListView;
    private LinearLayout loadingLayout;
    private LinearLayout loadExceptionLayout;
    private NestedScrollView nestedScrollView;
    private ImageView loadImage;
    private ReadNoteRecordAdapter noteAdapter;
    /**
     * Read from the "ID_LONG" intent extra, defaulting to 0 when absent; it is sent as the request
     * id and handed to the adapter with every data set.
     */
    private long bookId=0;
    private SignBookVo signBook;
    /**
     * The list the adapter shows: a fresh load replaces it with the response list, a load-more
     * appends to it, and it stays null when a fresh response carries no list.
     */
    private List<ActivityReadingEassyVo> essays;
    /**
     * Paging cursor, where 0 means the first page; after each non-empty response it becomes the
     * timestamp of that page's last note.
     */
    private long timestamp=0;



    /**
     * Empties the held list in place and pushes it to the adapter so stale notes vanish, then
     * shows the exception panel inside the scroll view. The image and tip are picked by exception
     * type; any other type leaves the previous image and text as they were.
     */
    private void showException(CustomException e) {
        int exceptionType = e.getExceptionType();
        String exceptionTips = e.getExceptionTips();
        if(essays!=null) {
            essays.clear();
        }
        noteAdapter.setData(essays,bookId);
        noteListView.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        loadExceptionLayout.setVisibility(View.VISIBLE);

        if (exceptionType == CustomException.NO_NETWORK){
            loadImage.setImageResource(R.drawable.star_no_network_status);
            tipsText.setText(FFApplication.instance.getString(R.string.no_newworker_status));

        }else if (exceptionType == CustomException.NO_DATA){
            loadImage.setImageResource(R.drawable.cc_layout_no_data);
            tipsText.setText(exceptionTips);

        }else if (exceptionType == CustomException.LOAD_FAILED){
            loadImage.setImageResource(R.drawable.star_load_fail);
            tipsText.setText(FFApplication.instance.getString(R.string.loading_data_fail));

        }

        // The listener is replaced on each call, and a tap always restarts from the first page.
        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNotes(false);
            }
        });
    }

    /**
     * With isLoadmore false this is a fresh load that shows the loading panel and resets the
     * cursor; with true it keeps the cursor and the visible list.
     */
    private void loadNotes(final boolean isLoadmore){


        if (!isLoadmore){
            noteListView.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            loadExceptionLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            timestamp=0;
        }
        // The request carries the book id and the current cursor; its rowSize is the page size
        // that the first-page check below compares against.
        final BasePageReq request = new BasePageReq();
        request.id = bookId;
        request.timestamp = timestamp;
        CommonAppModel.readingEssay(request, new HttpResultListener<ReadingEssayResponseVo>() {

            @Override
            public void onSuccess(ReadingEssayResponseVo responseVo) {


                // These visibility swaps run before the isSuccess check, so a response that is not
                // a success still hides the loading panel before it is handled as a failure.
                if(loadingLayout.getVisibility()==View.VISIBLE){
                    loadingLayout.setVisibility(View.GONE);
                }
                if(noteListView.getVisibility()==View.GONE){
                    noteListView.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                }
                if (responseVo.isSuccess()) {

                    List<ActivityReadingEassyVo> notes = responseVo.getActivityReadingEassyVoArr();

                    // the last item's timestamp is the paging cursor for the next request
                    if(notes!=null && notes.size()>0) {
                        // If reading the timestamp throws, the stack trace is printed and the
                        // cursor keeps its previous value, so the next load-more asks from the
                        // same point.
                        try {
                            timestamp = notes.get(notes.size() - 1).getTimestamp();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Passed to finishLoadMore to tell the list whether another page may follow.
                    boolean hasMore=false;
                    if(!isLoadmore){
                        signBook  = responseVo.getSignBookVo();
                        bindHeader();
                        essays = notes;
                        int  count=0;
                        if(essays!=null){
                            count= essays.size();
                        }
                        // The first page decides auto load-more: fewer than 3 notes turns it off,
                        // exactly rowSize turns it on with more pages expected, and anything in
                        // between, say 5 notes with a page size of 10, turns it on but shows the
                        // bottom-of-list tip with hasMore false.
                        if(count<3){
                            noteListView.setAutoLoadMoreEnable(false);
                        }else if(count==request.rowSize){
                            noteListView.setAutoLoadMoreEnable(true);
                            hasMore=true;
                        }else{
                            noteListView.setDataTips("已经是最底了");
                            noteListView.setAutoLoadMoreEnable(true);
                        }

                    }else{
                        // On load-more any non-empty page is appended and reports more, even if it
                        // is shorter than a full page; only an empty page shows the bottom-of-list
                        // tip.
                        if(notes!=null && notes.size()>0) {
                            essays.addAll(notes);
                            hasMore = true;
                        }else{
                            noteListView.setDataTips("已经是最底了");
                        }
                    }

                    noteAdapter.setData(essays,bookId);
                    noteListView.finishLoadMore(hasMore);

                    // An empty list after the update is shown as NO_DATA with a fixed tip instead
                    // of a blank list.
                    if (essays == null || essays.size() <= 0) {
                        CustomException exception=new CustomException();
                        exception.setExceptionType(CustomException.NO_DATA);
                        exception.setExceptionTips("旧版本签到不支持阅读笔记哦~");
                        showException(exception);
                    }else {
                        if (loadExceptionLayout.getVisibility() == View.VISIBLE) {
                            loadExceptionLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A response that is not a success goes through onFailed as LOAD_FAILED, so it
                    // follows the same rules as a network failure.
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.LOAD_FAILED);
                    onFailed(exception, null);
                }
            }

            @Override
            public void onFailed(Exception e, String info) {
                loadingLayout.setVisibility(View.GONE);
                // During a load-more, or when notes are already shown, the list stays and the
                // spinner ends with hasMore true so scrolling can retry; only a fresh load with
                // nothing shown reaches the exception panel.
                if( isLoadmore || (essays!=null && essays.size()>0)){
                    noteListView.finishLoadMore(true);
                    return;
                }
                // Errors that are not CustomException show no panel; the list stays hidden behind
                // the scroll view with load-more disabled.
                if (e != null) {
                    if (e instanceof CustomException) {
                        CustomException exception = (CustomException) e;
                        showException(exception);
                    }
                }
                noteListView.setAutoLoadMoreEnable(false);
                noteListView.finishLoadMore(false);

            }
        });

    }


    /**
     * Must run after setContentView, since it looks up views from the layout; it ends by starting
     * the first fresh load.
     */
    private void initViews() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Adding 0.01 keeps the ratio above zero when fully expanded. With a range of 300,
                // offset -300 gives 300.01/300 ≈ 1.00003, so the title turns gray; offset 0 gives
                // about 0.00003, so it turns white; offsets in between leave the colour unchanged.
                // A range of 0 yields Infinity and gray.
                float total= appBarLayout.getTotalScrollRange();
                float cur = Math.abs(verticalOffset)+0.01f;

                float alpha = cur/total;

                // dark title when fully collapsed, white when expanded
                if(alpha>=1) {
                    titleNameText.setTextColor(getResources().getColor(R.color.gray_3));
                }else if(alpha<=0.01f){
                    titleNameText.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });


        headBgImage = (ImageView) findViewById(R.id.headBgImgViewId);
        bookCoverImage = (ImageView) findViewById(R.id.bookCoverImgId);
        bookNameText = (TextView) findViewById(R.id.boonNameTxtId);

        loadingLayout = (LinearLayout) findViewById(R.id.cc_layout_loading);
        loadExceptionLayout = (LinearLayout) findViewById(R.id.cc_layout_loadexception);
        loadImage = (ImageView) findViewById(R.id.load_img);
        tipsText = (TextView) findViewById(R.id.noDataTips);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollViewId);


        titleNameText = (TextView) findViewById(R.id.titleNameTxtId);
        noteListView=(LoadMoreRecyclerView) findViewById(R.id.recordNoteListId);
        noteListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; loadNotes and showException give it data through setData
        // together with the book id.
        noteAdapter=new ReadNoteRecordAdapter(this);
        noteListView.setAdapter(noteAdapter);
        noteListView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNotes(true);
            }
        });
        noteListView.setAutoLoadMoreEnable(true);

        // The adapter reports changes through this listener, and the activity refreshes the list's
        // adapter for the whole set or for one position.
        noteAdapter.setActionListener(new AdapterActionListener() {
            @Override
            public void onDataChanged() {
                noteListView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemChanged(int pos) {

                noteListView.getAdapter().notifyItemChanged(pos);
            }
        });


        loadNotes(false);

    }
    /**
     * The subscription is stored under this activity so unregisterEventBus can drop it; errors
     * from the stream are swallowed.
     */
    private void registerEventBus(){
        Disposable dis= RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
                    @Override
                    public void accept(BusEvent o) throws Exception {
                        if(o.isCommitSuccess()){
                            needRefresh=true;
                            loadNotes(false);
                        }
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        RxBus.getInstance().addSubscription(this,dis);
    }
    private void unregisterEventBus(){
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * Uses the same file URL for the blurred background and the cover; when signBook is null the
     * previous header stays. Concatenating with "" turns a null book name into the text "null".
     */
    private void bindHeader(){

        if(signBook!=null){
            ImageLoader2.loadBlurImage(signBook.getFileUrl(),headBgImage);
            bookNameText.setText(signBook.getBookName()+"");
            ImageLoader2.loadImage(bookCoverImage,signBook.getFileUrl());
        }

    }

    /**
     * The translucent status flag and status bar colour are set before super.onCreate, and
     * requestFeature must come before setContentView or Android throws. bookId is read before
     * initViews because initViews fires the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, 0, true);
        super.onCreate(savedInstanceState);
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_read_note_record);
        Intent intent = getIntent();
        bookId =intent.getLongExtra("ID_LONG",0);
        registerEventBus();
        initViews();
    }


    /**
     * Removes this activity's bus subscription so commit events no longer reload a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Pauses the shared audio player so playback stops when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().pause();
    }
}
