/*
 * Lists the user's own comments in a pull-to-refresh ListView, fetched page by page through
 * CommonAppModel.myComment. Swipes go to MyCommentsRefreshListener, the PageLoader's reload click
 * goes to MyCommentsReloadListener, and each response goes to a MyCommentsResultListener that
 * writes back into the package-visible fields. The timestamp field is the paging cursor, and 0
 * means the first page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentShowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.reply.MyCommentAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.PageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public class MyCommentsFragment extends BaseFragment {

    private ListView listView;

    BasePageReq pageRequest = new BasePageReq();

    MyCommentAdapter adapter;

    SwipyRefreshLayout refreshLayout;

    Long timestamp = 0L;

    /**
     * Same list instance that is given to the adapter; load-more pages are appended to it in
     * place.
     */
    List<CommentShowVo> comments;

    PageLoader pageLoader;

    private void initView(View view) {
        listView = (ListView) view.findViewById(ResourceIds.lv_pull);
        pageLoader = new PageLoader(getActivity(), view, ResourceIds.swipyrefreshlayout, new MyCommentsReloadListener(this));
        pageLoader.setBackgroundResource(R.drawable.radiu_white_bg);
        listView.setAdapter(adapter);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(ResourceIds.swipyrefreshlayout);
        refreshLayout.setColorSchemeResources(ColorRes.bule_1);
        refreshLayout.setOnRefreshListener(new MyCommentsRefreshListener(this));
    }

    /**
     * A fresh load resets the cursor to 0. A load-more sends the cursor left by the last page, for
     * example the final item's timestamp T of the previous page.
     */
    void loadComments(final boolean isLoadMore) {
        if (!isLoadMore) {
            timestamp = 0L;
        }
        pageRequest.timestamp = timestamp;
        CommonAppModel.myComment(pageRequest, new MyCommentsResultListener(this, isLoadMore));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation, wiring and the first load run only
        // once. The adapter must exist before initView attaches it to the ListView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ordering, null);
            adapter = new MyCommentAdapter(getActivity(), this);
            initView(rootView);
            loadComments(false);
        }
        return rootView;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    public void updateEmptyState() {
        if (comments != null && comments.size() > 0) {
            pageLoader.showContent();
        } else {
            pageLoader.showEmpty();
        }
    }
}
