/*
 * Applies one myComment response to MyCommentsFragment and remembers whether it answers a fresh
 * load or a load-more. A success replaces or extends the fragment's comments list, advances its
 * timestamp cursor and pushes the list to the adapter. A failure only stops the spinner and, for a
 * fresh load, shows the empty view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentShowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.MyCommentResponseVo;

import java.util.List;

class MyCommentsResultListener implements HttpResultListener {

    private final MyCommentsFragment fragment;

    private final boolean isLoadMore;

    MyCommentsResultListener(MyCommentsFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    public void handleSuccess(MyCommentResponseVo responseVo) {

        // Content is shown before the success check, so a fresh empty page can override it below,
        // and an unsuccessful response leaves the old list visible.
        fragment.pageLoader.showContent();
        fragment.refreshLayout.setRefreshing(false);
        if (responseVo.isSuccess()) {
            List<CommentShowVo> list = responseVo.getCommentShowVoArr();
            // the last item's timestamp is the cursor for the next page
            if (list.size() > 0) {
                fragment.timestamp = list.get(list.size() - 1).getTimestamp();
            }
            // Example: a first page of 20 replaces the list, and a following bottom pull returning
            // 15 appends to reach 35. An empty load-more page changes nothing and keeps the
            // content view.
            if (!isLoadMore) {
                if (list.size() == 0) {
                    fragment.pageLoader.showEmpty();
                }
                fragment.comments = list;
            } else {
                if (fragment.comments == null) {
                    fragment.comments = list;
                } else {
                    fragment.comments.addAll(list);
                }
            }
            fragment.adapter.setComments(fragment.comments);
        }

    }

    @Override
    public void onFailed(Exception e, String errorMessage) {
        if (!isLoadMore) {
            fragment.pageLoader.showEmpty();
        }
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(BaseResponseVo responseVo) {
        MyCommentResponseVo res = (MyCommentResponseVo) responseVo;
        handleSuccess(res);
    }
}
