/*
 * Builds a hot-channel page with three sections: a horizontal topic row, a tag flow layout, and a
 * compilation list. Each section is loaded from CommonAppModel with a row size of 6. Only the
 * compilation list is paged, and only it drives LoadUtil's content, error, no-more, retry and
 * refresh states. Tapping any item opens RCInfoDetailActivity with the item as DATA and TYPE 2 for
 * a topic, 1 for a tag, or 3 for a compilation. initViews wires the header buttons, then sets up
 * the topics, tags and compilations in that order. The compilation setup creates loadUtil before
 * the first compilation request, because that request's callbacks use it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CompilationListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.TopicListSearchResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.CompilationAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.TagAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.TopicAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.PostingDraftManager;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.dorreza.primarylibrary.commentlibrary.widget.library.FlowTagLayout;
import com.dorreza.primarylibrary.commentlibrary.widget.library.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReadCircleHotChannelActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private ImageButton rightButton;
    private RelativeLayout titleBarLayout;
    private RecyclerView topicRecyclerView;
    private FlowTagLayout tagLayout;
    private MeasureListView compilationListView;
    private RelativeLayout rootLayout;
    private TextView moreTopicsText;
    private TextView moreTagsText;
    private TextView moreCollectionText;

    TopicAdapter topicAdapter;
    CompilationAdapter compilationAdapter;
    TagAdapter tagAdapter;

    LoadUtil loadUtil;
    /**
     * Next page to request. It is reset to 0 for a fresh load and incremented after every
     * successful compilation response.
     */
    int pageNo = 0;

    /**
     * A fresh load replaces this with the response's list rather than copying it, and later pages
     * are appended to that list.
     */
    List<PostsCommonVo> compilations = new ArrayList<PostsCommonVo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_circle_hot_channel);
        initViews();

    }
    /**
     * isMore false reloads from page 0 and replaces the data; true appends the next page. Example:
     * the first load requests page 0 and leaves pageNo at 1. A bottom refresh then requests page
     * 1, appends it, and leaves pageNo at 2.
     */
    private void loadCompilations(final boolean isMore) {
        if (!isMore) {
            this.pageNo = 0;
        }

        BasePageReq req = new BasePageReq();
        req.pageNo = this.pageNo;
        req.rowSize = 6;
        CommonAppModel.compilationList(req, new HttpResultListener() {

            public void onCompilationList(CompilationListResponseVo response) {

                if (response.isSuccess()) {
                    List<PostsCommonVo> data = response.getCompilationVoArr();
                    // Incremented even when the page came back empty, so a later bottom refresh
                    // asks for the page after it.
                    pageNo += 1;
                    if (!isMore) {

                        // This may be null. The emptiness check below then shows the no-data error
                        // rather than content.
                        compilations = data;

                    } else if (data != null && data.size() > 0) {
                        compilations.addAll(data);

                    } else {
                        // An empty or null extra page only shows the no-more state; the existing
                        // list is kept.
                        loadUtil.showNoMore();
                    }

                    compilationAdapter.setData(compilations);
                }

                // Runs even when the response is not successful. Earlier data still shows content,
                // and an empty list shows a NO_DATA error with the tip string.
                if (compilations == null || compilations.size() <= 0) {
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.NO_DATA);
                    exception.setExceptionTips("\u70ed\u9891\u9053\u65e0\u5185\u5bb9");
                    loadUtil.showError(exception);

                } else {
                    loadUtil.showContent();
                }
            }

            @Override
            public void onFailed(Exception e, String errorMessgae) {
                // The error view offers retry, which reloads from page 0.
                loadUtil.showError(e);
            }

            @Override
            public void onSuccess(BaseResponseVo response) {
                // Casts to the compilation response type and hands off to onCompilationList, a
                // plain method of this anonymous listener.
                onCompilationList((CompilationListResponseVo) response);
            }
        });
    }
    /**
     * The back arrow finishes the activity. The right button and the three "more" texts share this
     * activity's onClick.
     */
    private void initViews() {
        this.backButton=(ImageView)findViewById(R.id.btn_back);
        this.titleText=(TextView) findViewById(R.id.txt_title);
        this.rightButton=(ImageButton) findViewById(R.id.btn_right);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.titleBarLayout= (RelativeLayout) findViewById(R.id.title_bar_layout);

        this.topicRecyclerView=(RecyclerView) findViewById(R.id.rc_topics);
        this.tagLayout=(FlowTagLayout) findViewById(R.id.gv_tags);
        this.compilationListView =(MeasureListView)findViewById(R.id.heji_list);
        this.rootLayout=(RelativeLayout)findViewById(R.id.activity_read_circle_hot_channel);

        this.rightButton.setOnClickListener(this);
        this.moreTopicsText=(TextView)findViewById(R.id.rch_txt01);
        this.moreTopicsText.setOnClickListener(this);

        this.moreTagsText=(TextView)findViewById(R.id.rch_txt02);
        this.moreTagsText.setOnClickListener(this);

        this.moreCollectionText=(TextView)findViewById(R.id.rch_txt03);
        this.moreCollectionText.setOnClickListener(this);
        // Each init method creates its adapter before starting its load, so responses always find
        // an adapter to fill.
        initTopicList();
        initTagList();
        initCompilationList();


    }

    private void initTopicList() {

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        // Horizontal orientation makes the topics scroll sideways in a single row.
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        this.topicRecyclerView.setLayoutManager(layoutManager2);
        this.topicAdapter = new TopicAdapter();
        this.topicRecyclerView.setAdapter(this.topicAdapter);
        this.topicAdapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object data) {

                Intent intent = new Intent(ReadCircleHotChannelActivity.this, RCInfoDetailActivity.class);
                intent.putExtra("TYPE", 2);
                // The cast is needed because Intent.putExtra has no Object overload; it selects
                // the overload for the item's type.
                intent.putExtra("DATA", (PostsCommonVo) data);
                startActivity(intent);

            }
        });

        loadTopics();
    }
    /**
     * Makes a single request that leaves pageNo at its default and ignores failures, so the topic
     * row just stays empty.
     */
    private void loadTopics() {
        BasePageReq req = new BasePageReq();

        req.rowSize = 6;    // 返回条数
        CommonAppModel.topicList(req, new HttpResultListener() {

            @Override
            public void onFailed(Exception e, String errorMessgae) {

            }

            @Override
            public void onSuccess(BaseResponseVo response) {
                onTopicList((TopicListSearchResponseVo) response);
            }

            public void onTopicList(TopicListSearchResponseVo response) {

                if(response.isSuccess())
                {
                    topicAdapter.setData(response.getTopicVoArr());

                }
            }

        });
    }
    /**
     * Tag taps pass the adapter's item at the tapped position as DATA with TYPE 1.
     */
    private void initTagList() {
        this.tagAdapter = new TagAdapter(this);
        this.tagLayout.setAdapter(tagAdapter);

        this.tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {

                Intent intent = new Intent(ReadCircleHotChannelActivity.this, RCInfoDetailActivity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("DATA", tagAdapter.getItemAt(position));
                startActivity(intent);


            }
        });

        loadTags();

    }
    /**
     * Like loadTopics, this makes one unpaged request for recommended labels and silently ignores
     * failures.
     */
    private void loadTags() {

        BasePageReq req = new BasePageReq();

        req.rowSize = 6;    // 返回条数

        CommonAppModel.recommendLabelList(req, new HttpResultListener() {

            @Override
            public void onFailed(Exception e, String errorMessgae) {

            }

            @Override
            public void onSuccess(BaseResponseVo response) {
                onLabelList((LabelListResponseVo) response);
            }

            public void onLabelList(LabelListResponseVo response) {
                if(response.isSuccess()) {
                    tagAdapter.setData(response.getLabelVoArr());
                }

            }
        });
    }
    /**
     * The list is set up before initLoadUtil, because initLoadUtil immediately starts the first
     * compilation load, which writes into compilationAdapter.
     */
    private void initCompilationList() {
        this.compilationAdapter = new CompilationAdapter(this);
        this.compilationListView.setAdapter(this.compilationAdapter);

        this.compilationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(ReadCircleHotChannelActivity.this, RCInfoDetailActivity.class);
                intent.putExtra("TYPE", 3);
                intent.putExtra("DATA", compilationAdapter.getItemAt(position));
                startActivity(intent);
            }
        });
        initLoadUtil();


    }
    /**
     * Retry and a top pull-down both reload from page 0; any other direction appends the next
     * page.
     */
    private void initLoadUtil() {
        this.loadUtil = new LoadUtil(this, new LoadUtilCallback() {

            @Override
            public void onRetry() {
                loadCompilations(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                if (direction == LoadUtil.LoadUtilRefreshLayoutDirection.TOP) {
                    loadCompilations(false);
                } else {
                    loadCompilations(true);
                }
            }
        });

        // Only the top direction is set here, so the first compilation load starts right after.
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
        loadCompilations(false);
    }

    /**
     * The right button starts a new post through PostingDraftManager. The three texts open the
     * full topic, tag and compilation screens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_right){
            PostingDraftManager.getInstance().startPost(this);
        }else if (v.getId()==R.id.rch_txt01){
            //查看更多话题
            startActivity(new Intent(this, RCMoreTopicActivity.class));
        }else if (v.getId()==R.id.rch_txt02){
            //查看更多标签
            startActivity(new Intent(this, RCMoreTagsActivity.class));
        }else if (v.getId()==R.id.rch_txt03){
            //查看更多合集
            startActivity(new Intent(this, RCMoreCollectionActivity.class));
        }
    }
}
