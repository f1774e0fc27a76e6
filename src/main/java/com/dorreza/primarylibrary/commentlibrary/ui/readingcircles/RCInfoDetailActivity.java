/*
 * Reads TYPE (default 1) and the DATA item, and closes at once when DATA is missing. It then fills
 * the header from the item and loads posts with the labelPostsList request. Paging is keyed on
 * lastTimestamp. A fresh load resets it to 0 and replaces the post list; a load-more sends the
 * timestamp of the last post received and appends. The list's auto load-more calls back into the
 * same method, and each response tells the list whether more may follow by comparing the page size
 * with ROW_SIZE.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelPostsListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ReadCircleAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.PostingDraftManager;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tag (TYPE 1), topic (TYPE 2) or compilation (TYPE 3) given as DATA: its picture, name and
 * description over its posts, paged by the last post's timestamp. A topic can be joined with a post.
 */
public class RCInfoDetailActivity extends BaseActivity {

    /**
     * The page size sent to the server; only a full page of 20 is taken to mean more may follow.
     */
    private static final int ROW_SIZE = 20;
    private int type;
    private PostsCommonVo info;
    private LoadMoreRecyclerView listView;
    private ReadCircleAdapter adapter;
    private TextView emptyText;
    /**
     * Holds the posts from all pages so far; a fresh load swaps in a new list instead of clearing
     * this one.
     */
    private List<PostsVo> posts = new ArrayList<>();
    /**
     * 0 asks for the first page; after that it holds the timestamp of the last post received.
     */
    private long lastTimestamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_info_detail);
        type = getIntent().getIntExtra("TYPE", 1);
        info = (PostsCommonVo) getIntent().getSerializableExtra("DATA");
        // Without DATA nothing can be shown or requested, so the activity closes; the return stops
        // the rest of onCreate from using a null info.
        if (info == null) {
            finish();
            return;
        }
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.setTitle(info.getName());
        // Only topics (TYPE 2) get the join button.
        if (type == 2) {
            titleBar.setRightButton("参与话题", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostingDraftManager.getInstance().startPostWithTopic(RCInfoDetailActivity.this, info);
                }
            });
        }
        ((TextView) findViewById(R.id.infoNameTxtId)).setText(info.getName());
        ((TextView) findViewById(R.id.infoContentTxtId)).setText(info.getContent());
        ImageLoader2.loadImage((ImageView) findViewById(R.id.infoImgId), info.getFileUrl());
        emptyText = (TextView) findViewById(R.id.noDataTips);

        listView = (LoadMoreRecyclerView) findViewById(R.id.rcListViewId);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReadCircleAdapter(this);
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPosts(true);
            }
        });
        listView.setAutoLoadMoreEnable(true);
        loadPosts(false);
    }

    private void loadPosts(final boolean isLoadMore) {
        // A fresh load starts again from timestamp 0; a load-more keeps the timestamp from the
        // previous page.
        if (!isLoadMore) lastTimestamp = 0;
        CommonAppModel.post("labelPostsList",
                CommonAppModel.args("id", info.getId(), "type", type, "timestamp", lastTimestamp, "rowSize", ROW_SIZE),
                LabelPostsListResponseVo.class, new HttpResultListener<LabelPostsListResponseVo>() {
                    @Override
                    public void onSuccess(LabelPostsListResponseVo response) {
                        // An unsuccessful response stops the load-more and leaves the posts on
                        // screen as they are.
                        if (!response.isSuccess()) {
                            listView.finishLoadMore(false);
                            return;
                        }
                        // A null array counts as an empty page.
                        List<PostsVo> page = response.postsVoArr != null ? response.postsVoArr : new ArrayList<PostsVo>();
                        // Only a fresh load drops the earlier posts, and it does so here in the
                        // callback, so the old posts stay on screen until the new page arrives.
                        if (!isLoadMore) posts = new ArrayList<>();
                        posts.addAll(page);
                        // An empty page leaves lastTimestamp unchanged.
                        if (page.size() > 0) lastTimestamp = page.get(page.size() - 1).getTimestamp();
                        adapter.setData(posts);
                        listView.setDataTips("已经是最底了");
                        // Passes true only when the page held exactly ROW_SIZE posts: 20 of 20
                        // gives true, and a page of 7 gives false.
                        listView.finishLoadMore(page.size() == ROW_SIZE);
                        emptyText.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailed(Exception e, String msg) {
                        // A failed first load passes false and a failed load-more passes true. The
                        // failure text replaces the empty tip only when no posts have loaded;
                        // posts already shown stay.
                        listView.finishLoadMore(isLoadMore);
                        if (posts.isEmpty()) {
                            emptyText.setText(getString(R.string.loading_data_fail));
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
