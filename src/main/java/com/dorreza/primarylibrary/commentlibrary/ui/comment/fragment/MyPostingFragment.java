/*
 * Shows a paged list of posts in a RecyclerView, using the timestamp of the last post as the
 * paging cursor. onCreateView builds the list; initList creates the LoadUtil, whose retry and
 * refresh callbacks both call loadPosts, and starts the first load. A pull from the top resets the
 * cursor and replaces the list, while any other direction asks for posts after the cursor and
 * appends them. mineOnly is sent with each request. After every response the loader shows either
 * the content or a no-data error.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelPostsListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.PostsAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

import java.util.ArrayList;
import java.util.List;

public class MyPostingFragment extends BaseFragment {


    private List<PostsVo> posts =  new ArrayList<>();

    private RecyclerView postList;
    private PostsAdapter postAdapter;
    private LoadUtil loadUtil;
    /**
     * Read on every request, so a change takes effect from the next loadPosts call.
     */
    public boolean  mineOnly =false;
    /**
     * Cursor holding the timestamp of the last post loaded; 0 requests the first page.
     */
    long lastTimestamp = 0;

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to be assigned before initList, because initLoader passes it to LoadUtil.
        rootView = inflater.inflate(R.layout.fragment_postlist_rcy, null);
        initList(rootView);
        return rootView;
    }


    private void initLoader(){
        loadUtil = new LoadUtil(getActivity(), rootView, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadPosts(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // A TOP pull passes false, which reloads the first page. Any other direction
                // passes true, which means "append the next page", not a full refresh.
                loadPosts(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP); //刷新加载数据
            }
        });
        loadPosts(false);
    }

    private void initList(View view){

        postList = (RecyclerView)view.findViewById(R.id.rcListViewId);
        postList.setLayoutManager(new LinearLayoutManager(getActivity()));
        postAdapter = new PostsAdapter(getActivity());
        postList.setAdapter(postAdapter);
        initLoader();
    }


    private void loadPosts(final boolean refresh ) {
        // A first-page load drops the cursor, so the server starts from the beginning again.
        if(!refresh) lastTimestamp =  0;
        BasePageReq req = new BasePageReq();
        req.timestamp = lastTimestamp;
        CommonAppModel.myPosting(mineOnly, req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo baseResponseVo) {
                onPostsLoaded((LabelPostsListResponseVo) baseResponseVo);
            }

            @Override
            public void onFailed(Exception e, String s) {
                loadUtil.showError(e);
            }

            public void onPostsLoaded(LabelPostsListResponseVo response) {
                if (response.isSuccess()) {


                    ArrayList<PostsVo> mPostsVoArr = response.postsVoArr;
                    if(mPostsVoArr != null &&mPostsVoArr.size() > 0) {
                        // The cursor moves to the last post's timestamp. For example, if a page
                        // ends with a post stamped 1500, the next append request sends 1500. An
                        // empty page leaves the cursor unchanged.
                        lastTimestamp = response.postsVoArr.get(response.postsVoArr.size() - 1).getTimestamp();
                    }

                    if (!refresh) {
                        // A first-page load replaces the list with the response list, which can be
                        // null or empty; the check below then shows the no-data error.
                        posts = mPostsVoArr;
                    } else {
                        if(mPostsVoArr != null && mPostsVoArr.size() > 0) {
                            if (posts == null) posts = new ArrayList<>();
                            posts.addAll(mPostsVoArr);
                        } else {
                            // An empty next page shows the "no more" state, and the list stays as
                            // it was.
                            loadUtil.showNoMore();
                        }
                    }
                    postAdapter.setData(posts);
                }
                // This check also runs after an unsuccessful response, so a list loaded earlier
                // stays visible. Only an empty or null list falls through to the error.
                if(posts !=null && posts.size() > 0) {
                    loadUtil.showContent();
                }
                else{
                    // An empty result is reported as a NO_DATA error with the tip "帖子无内容", rather
                    // than as an empty list.
                    CustomException t = new CustomException();
                    t.setExceptionType(CustomException.NO_DATA);
                    t.setExceptionTips("帖子无内容");
                    loadUtil.showError(t);
                }

            }
        });


    }

}
