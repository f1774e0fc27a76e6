/*
 * Shows one tab of posts in a LoadMoreRecyclerView, fetching pages through
 * CommonAppModel.hotPostsList with a timestamp cursor and handing the shared posts list to a
 * ReadCircleAdapter. A first page loads lazily once the fragment is visible, either from
 * onCreateView or from setUserVisibleHint after onActivityCreated, and scrolling to the end asks
 * for the next page. Each response either replaces or extends posts, adjusts the list's auto-load
 * state, and shows a retry screen for failures or an empty result. updatePost patches a cached
 * post after an action elsewhere, and a LoadStateListener hears when each load ends.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HotPostsListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelPostsListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.listener.OnDataChangeListener;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ReadCircleAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReadCircleItemFragment extends BaseFragment {


    /**
     * List type sent with every page request; read from the arguments in onCreate, defaulting to 1
     * when the key is absent.
     */
    public int postsListType;

    /**
     * Tab title, used to build the tip shown when a successful load returns no posts.
     */
    public String title;

    /**
     * Set directly by newInstance and then read again from the arguments in onCreate, so a
     * recreated fragment keeps it.
     */
    public long tagId = 0;
    /**
     * Paging cursor: reset to 0 for a refresh and, after each non-empty successful page, set to
     * the timestamp of that page's last post so the next request continues from there.
     */
    private long lastTimestamp = 0;

    private LoadMoreRecyclerView recyclerView;
    private ReadCircleAdapter adapter;


    // 正在加载的布局
    private LinearLayout loadingLayout;
    // 加载异常的布局
    private LinearLayout exceptionLayout;

    // 加载异常的图片
    private ImageView emptyImage;
    // 加载异常的提示
    private TextView tipsText;

    /**
     * Together these gate the lazy first load: loadIfVisible fetches only when both are true,
     * while onCreateView covers the case where the page became visible before the activity was
     * created.
     */
    private boolean userVisible;
    private boolean activityCreated;

    /**
     * Posts the adapter shows; a refresh replaces it with the response's own list, load-more
     * appends to it, and showException empties it.
     */
    private List<PostsVo> posts = new ArrayList<PostsVo>();
    private LoadStateListener stateListener;

    /**
     * position is unboxed by putInt, so it must not be null. The values go into the arguments so
     * onCreate can restore them after the system recreates the fragment.
     */
    public static ReadCircleItemFragment newInstance(Integer position,String title, long tagId){
        ReadCircleItemFragment fragment = new ReadCircleItemFragment();
        fragment.tagId = tagId;

        Bundle bundle = new Bundle();
        bundle.putInt("ReadCicleType", position);
        bundle.putString("ReadCicleTitle", title);
        bundle.putLong("ReadCicleTagId",tagId);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null ) {

            postsListType = args.getInt("ReadCicleType", 1);
            title = args.getString("ReadCicleTitle");
            tagId = args.getLong("ReadCicleTagId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations; on reuse it is still attached to its
        // old parent, so that parent's children are removed before returning it, because a view
        // can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_read_circle_item, null);

            initViews(rootView);

            // At this point activityCreated is still false, so if the visibility hint already
            // arrived, loadIfVisible skipped the fetch and it happens here instead.
            if (!activityCreated && userVisible) {
                loadPosts(false);
            }

        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeAllViews();
            }
        }
        return rootView;
    }

    private void initViews(View view) {

        loadingLayout = (LinearLayout) view.findViewById(R.id.cc_layout_loading);
        exceptionLayout = (LinearLayout) view.findViewById(R.id.cc_layout_loadexception);
        emptyImage = (ImageView) view.findViewById(R.id.load_img);
        tipsText = (TextView) view.findViewById(R.id.noDataTips);

        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.read_circle_listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ReadCircleAdapter(getActivity());
        adapter.countsLikes = false;
        recyclerView.setAdapter(adapter);
        // The adapter reports changes through this listener, and the fragment forwards them to the
        // RecyclerView as full or single-item refreshes.
        adapter.setOnDataChangeListener(new OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemChanged(int index) {
                recyclerView.getAdapter().notifyItemChanged(index);
            }
        });
        // Reaching the end of the list fetches the next page, keeping lastTimestamp as the cursor
        // instead of resetting it.
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                loadPosts(true);


            }
        });
        recyclerView.setAutoLoadMoreEnable(true);
    }


    /**
     * 显示加载异常
     */
    private void showException(CustomException ex) {


        int exType = ex.getExceptionType();
        String exTips = ex.getExceptionTips();
        // The only place in this code that reports a loading change, and always with false.
        if (stateListener != null) {
            stateListener.onLoadingChanged(false);
        }

        // Clearing the list and passing it to the adapter removes stale rows behind the error
        // screen; after a successful refresh posts is the response's list, which is emptied too.
        posts.clear();
        //清除缓存的界面
        adapter.setData(posts);

        exceptionLayout.setVisibility(View.VISIBLE);
        // Types other than these three keep whatever image and text the views already had.
        if (exType == CustomException.NO_NETWORK) {

            emptyImage.setImageResource(R.drawable.star_no_network_status);
            tipsText.setText(FFApplication.instance.getString(R.string.no_newworker_status));

        } else if (exType == CustomException.NO_DATA) {

            emptyImage.setImageResource(R.drawable.cc_layout_no_data);
            tipsText.setText(exTips);

        } else if (exType == CustomException.LOAD_FAILED) {
            emptyImage.setImageResource(R.drawable.star_load_fail);
            tipsText.setText(FFApplication.instance.getString(R.string.loading_data_fail));

        }

        // Tapping the image retries as a refresh; loadPosts(false) also hides this layout again.
        emptyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPosts(false);
            }
        });


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible after the activity exists, loadIfVisible stops any
        // playing audio and refreshes the list from the first page.
        if (getUserVisibleHint()) {
            userVisible = true;
            loadIfVisible();
        } else {
            userVisible = false;
        }
    }

    private void loadIfVisible() {

        if (activityCreated && userVisible) {

            AudioPlayer.getInstance().stop();
            loadPosts(false);

        }

    }


    /**
     * Finds the first cached post whose id matches and edits it in place by action code; counters
     * move by one with no bounds check. If no post matches, nothing is redrawn; an unrecognised
     * code changes nothing but still redraws the whole list.
     */
    public void updatePost(int updateType, long postId) {

        PostsVo updatePost = null;
        for (PostsVo post : posts) {
            if (post.getId() == postId) {
                updatePost = post;
                break;
            }
        }

        if (updatePost == null)
            return;

        switch (updateType) {
            case 1:  //点赞
                updatePost.likeStatus = 1;
                updatePost.likeNo++;

                break;
            case 2:  //取消赞
                updatePost.likeStatus = 2;
                updatePost.likeNo--;
                break;
            case 3:   //评论成功
                updatePost.commentNo++;
                break;
            case 4:   //删除评论
                updatePost.commentNo--;
                break;
            case 5:   //删除帖子
                posts.remove(updatePost);
                break;
            case 6: //获取过资料
                updatePost.setHasInformat(true);
                break;
        }

        recyclerView.getAdapter().notifyDataSetChanged();


    }

    public void setStateListener(LoadStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * initViews must have run first, since the layouts are used directly. isLoadMore false means a
     * refresh from the first page; true continues from lastTimestamp.
     */
    public void loadPosts(final boolean isLoadMore) {

        if (!isLoadMore) {

            exceptionLayout.setVisibility(View.GONE);
            // During a refresh, rows already shown stay visible and the spinner appears only over
            // an empty list.
            if (posts != null && posts.size() > 0) {

                loadingLayout.setVisibility(View.GONE);

            } else {
                loadingLayout.setVisibility(View.VISIBLE);
            }

            lastTimestamp = 0L;
        }

        final HotPostsListReq request = new HotPostsListReq();
        request.timestamp = lastTimestamp;
        request.postsListType=postsListType;

        CommonAppModel.hotPostsList(request, new HttpResultListener() {

            @Override
            public void onSuccess(BaseResponseVo result) {
                onResponse((LabelPostsListResponseVo) result);
            }

            @Override
            public void onFailed(Exception ex, String url) {


                loadingLayout.setVisibility(View.GONE);
                // Only a failed refresh of an empty list shows the error screen and turns off auto
                // load-more; a failed refresh that keeps old rows, or a failed load-more, just
                // ends the load-more state with true. An exception that is not a CustomException
                // shows no error view.
                if (!isLoadMore && (posts == null || posts.size() <= 0)) {

                    if (ex != null && ex instanceof CustomException) {

                        CustomException exception = (CustomException) ex;
                        showException(exception);

                    }
                    recyclerView.setAutoLoadMoreEnable(false);
                    recyclerView.finishLoadMore(false);
                } else {
                    recyclerView.finishLoadMore(true);
                }


                // Called for every failure, including the unsuccessful response forwarded from
                // onResponse.
                if (stateListener != null) {
                    stateListener.onLoadFinished();
                }

            }

            public void onResponse(LabelPostsListResponseVo labelPostsListResponseVo) {

                // The spinner is hidden for every response, including one where isSuccess is
                // false. In that case the load-more state ends as it does for a failed request.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }


                if (labelPostsListResponseVo.isSuccess()) {

                    ArrayList<PostsVo> postsVoArr = labelPostsListResponseVo.postsVoArr;

                    // Example: a page whose last post has timestamp T makes the next load-more
                    // request send T; an empty page leaves the cursor where it was.
                    if (postsVoArr != null && postsVoArr.size() > 0) {
                        lastTimestamp = labelPostsListResponseVo.postsVoArr.get(labelPostsListResponseVo.postsVoArr.size() - 1).getTimestamp();
                    }

                    boolean loadFinished = false;
                    if (!isLoadMore) {

                        // 无数据时保留空列表，避免后续清空或追加时出错
                        posts = postsVoArr != null ? postsVoArr : new ArrayList<PostsVo>();
                        int size = posts != null ? posts.size() : 0;
                        // A first page of 0 to 2 posts disables auto load-more; exactly
                        // request.rowSize posts keeps it on and reports true; any other size keeps
                        // it on but sets the end-of-list tip and reports false.
                        if (size < 3) {
                            recyclerView.setAutoLoadMoreEnable(false);
                            loadFinished = false;

                        } else if (size == request.rowSize) {
                            recyclerView.setAutoLoadMoreEnable(true);
                            loadFinished = true;

                        } else {
                            recyclerView.setDataTips("已经是最底了");
                            recyclerView.setAutoLoadMoreEnable(true);
                            loadFinished = false;
                        }
                    } else {
                        // Load-more appends a non-empty page and reports true; an empty page sets
                        // the end-of-list tip and reports false, leaving the list as it was.
                        if (postsVoArr != null && postsVoArr.size() > 0) {
                            posts.addAll(postsVoArr);
                            loadFinished = true;
                        } else {

                            recyclerView.setDataTips("已经是最底了");
                            loadFinished = false;
                        }
                    }

                    adapter.setData(posts);
                    recyclerView.finishLoadMore(loadFinished);

                    // An empty list after success becomes a NO_DATA error naming the tab title; a
                    // load-more that adds nothing to existing rows does not, since posts is still
                    // non-empty.
                    if (posts != null && posts.size() > 0) {
                        if (exceptionLayout.getVisibility() == View.VISIBLE) {
                            exceptionLayout.setVisibility(View.GONE);
                        }

                    } else {
                        CustomException exception = new CustomException();
                        exception.setExceptionType(CustomException.NO_DATA);
                        exception.setExceptionTips(title + "帖子无内容");

                        showException(exception);

                    }

                } else {
                    // onFailed also tells the state listener, so this path returns after it.
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.LOAD_FAILED);
                    onFailed(exception, null);
                    return;
                }

                // Reached only on a successful response; the failure path already notified the
                // listener inside onFailed.
                if (stateListener != null) {
                    stateListener.onLoadFinished();
                }

            }
        });

    }

    /**
     * 列表到顶了么
     */
    public boolean isAtTop() {

        // canScrollVertically(-1) is false when the list cannot scroll further up; before the view
        // exists the method returns false.
        return (recyclerView != null && !recyclerView.canScrollVertically(-1));

    }


    /**
     * Callbacks a host registers via setStateListener; onLoadFinished fires after every completed
     * request, and onLoadingChanged is called only from showException.
     */
    public interface LoadStateListener {

        void onLoadFinished();

        void onLoadingChanged(boolean isLoading);

    }
}
