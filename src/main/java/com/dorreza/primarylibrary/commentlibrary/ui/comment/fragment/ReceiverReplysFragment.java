/*
 * Lists reply notices received by the user in a pull-to-refresh ListView, fetched page by page
 * through CommonAppModel.replyNoticeList. Swipes and reload clicks call loadReplies, and
 * ReceiverReplysResultListener writes the results, the timestamp cursor and the view state back
 * into the package-visible fields. The request's readStatus is fixed once at creation from the
 * unread count, and that count is then cleared.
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
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyNoticeVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ReadStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyNoticeListReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.reply.ReplyNoticeAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.NoticeStatusUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.PageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public class ReceiverReplysFragment extends BaseFragment {

    private ListView listView;

    ReplyNoticeListReq request;

    ReplyNoticeAdapter adapter;

    SwipyRefreshLayout refreshLayout;

    /**
     * Starts null. The first call is a fresh load, which sets it to 0 before copying it into the
     * request.
     */
    Long timestamp;

    List<ReplyNoticeVo> replyNotices;

    PageLoader pageLoader;

    private void initView(View view) {
        listView = (ListView) view.findViewById(ResourceIds.lv_pull);
        pageLoader = new PageLoader(getActivity(), view, ResourceIds.swipyrefreshlayout, new ReceiverReplysReloadListener(this));
        pageLoader.setBackgroundResource(R.drawable.radiu_white_bg);
        listView.setAdapter(adapter);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(ResourceIds.swipyrefreshlayout);
        refreshLayout.setColorSchemeResources(ColorRes.bule_1);
        refreshLayout.setOnRefreshListener(new ReceiverReplysRefreshListener(this));
    }

    void loadReplies(final boolean isLoadMore) {
        if (!isLoadMore) {
            timestamp = 0L;
        }
        request.timestamp = timestamp;
        CommonAppModel.replyNoticeList(request, new ReceiverReplysResultListener(this, isLoadMore));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ordering, null);
            adapter = new ReplyNoticeAdapter(getActivity(), this);
            initView(rootView);
            // Created before loadReplies, which writes the cursor into it.
            request = new ReplyNoticeListReq();
            // The unread count is read before clearUnreadCount resets it. Example: 3 unread gives
            // NO_READ_MSG and 0 gives HAS_READ_MSG. Because the request object is reused, every
            // later refresh and load-more keeps that status.
            int num = NoticeStatusUtil.getUnreadCommentCount();
            if (num > 0) {
                request.readStatus = ReadStatusEnum.NO_READ_MSG.getNo();
            } else {
                request.readStatus = ReadStatusEnum.HAS_READ_MSG.getNo();
            }
            loadReplies(false);
            NoticeStatusUtil.clearUnreadCount();
        }
        return rootView;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
