/*
 * Shows the user's collected posts in a RecyclerView, paged from the server by a timestamp cursor
 * in the same way as the book list. onCreate subscribes to CollectEvent on RxBus and onDestroy
 * releases it, while each event asks PostingCollectAdapter to update one item. onCreateView
 * inflates the layout only once and reuses it later. initViews sets up the adapter and then
 * LoadUtil, whose callbacks drive loadData to replace or append postList and choose the content,
 * no-more or error state.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelPostsListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.CollectEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.collect.adapter.PostingCollectAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子收藏列表
 */
public class MyPostingCollectFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LoadUtil loadUtil;
    private PostingCollectAdapter adapter;
    /**
     * Paging cursor: 0 means the first page, otherwise it is the timestamp of the last post
     * received.
     */
    private long timestamp = 0L;
    /**
     * The list last passed to adapter.setData; a reload replaces it and a load-more appends to it.
     */
    private List<PostsVo> postList = new ArrayList<PostsVo>();

    public static MyPostingCollectFragment newInstance() {
        MyPostingCollectFragment fragment = new MyPostingCollectFragment();

        return fragment;
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rcListViewId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostingCollectAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Built last, because initLoadUtil starts the first load at once and that load writes into
        // the adapter.
        initLoadUtil();
    }

    //加载数据
    private void loadData(final boolean isbackgroundRefresh) {

        // false reloads from the first page; true continues from the stored cursor.
        if (!isbackgroundRefresh) {
            timestamp = 0L;
        }
        // A fresh request object is created per call, carrying only the current cursor.
        BasePageReq pageReq = new BasePageReq();
        pageReq.timestamp = timestamp;
        CommonAppModel.myPostingCollect(pageReq, new HttpResultListener<LabelPostsListResponseVo>() {
            @Override
            public void onSuccess(LabelPostsListResponseVo response) {
                if (response.isSuccess()) {
                    ArrayList<PostsVo> tempList = response.postsVoArr;

                    if (tempList != null && tempList.size() > 0) {
                        // The last post's timestamp becomes the cursor for the next load-more; an
                        // empty page leaves it unchanged.
                        timestamp = response.postsVoArr.get(response.postsVoArr.size() - 1).getTimestamp();
                    }

                    if (!isbackgroundRefresh) {
                        postList = tempList;
                    } else {
                        if (tempList != null && tempList.size() > 0) {
                            postList.addAll(tempList);
                        } else {
                            // A load-more that returns nothing keeps the existing posts and tells
                            // LoadUtil there are no more pages.
                            loadUtil.showNoMore();
                        }
                    }

                    adapter.setData(postList);
                }
                // Runs whether or not isSuccess was true, so earlier posts stay on screen after an
                // unsuccessful response.
                if (postList != null && postList.size() > 0) {
                    loadUtil.showContent();
                } else {
                    CustomException customException = new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    customException.setExceptionTips(
                            "帖子收藏无内容");
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception customException, String msg) {
                loadUtil.showError(customException);
            }
        });
    }


    /**
     * The event's type and id are forwarded to adapter.updateItem as the uid and time arguments.
     */
    private void registerEvents() {
        Disposable disposable = RxBus.getInstance().subscribe(CollectEvent.class, new Consumer<CollectEvent>() {
            @Override
            public void accept(CollectEvent collectEvent) throws Exception {
                int uid = collectEvent.getType();
                long time = collectEvent.getId();
                adapter.updateItem(uid,time);
            }
        }, new Consumer<Throwable>() {
            // Errors from the event stream are ignored.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // The subscription is stored against this fragment, the same object later passed to
        // unSubscribe.
        RxBus.getInstance().addSubscription(this,disposable);
    }
    private void unregisterEvents() {
        RxBus.getInstance().unSubscribe(this);
    }


    /**
     * Needs rootView, which onCreateView assigns before initViews runs.
     */
    private void initLoadUtil() {
        loadUtil = new LoadUtil(getActivity(), this.rootView, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadData(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // 顶部下拉为刷新,其他方向为加载更多
                loadData(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        });
        // TOP pull reloads; other directions, handled in onRefresh, load the next page.
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
        loadData(false);
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate and released in onDestroy, so events are received for the
        // fragment's whole lifetime, not only while a view exists.
        registerEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The view and its loaded data are built once; later calls return the same view without
        // reloading.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_postlist_rcy, null);
            initViews(rootView);
        }else{
            // A view that still has a parent cannot be attached again, so the old parent's
            // children are all removed first.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null){
                parent.removeAllViews();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription made in onCreate so events stop reaching this fragment's
        // adapter.
        unregisterEvents();
    }
}
