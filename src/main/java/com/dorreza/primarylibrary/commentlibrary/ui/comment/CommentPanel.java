/*
 * Shows a post's title and body and pages through the post's comments. The panel owns the comments
 * list and hands that same instance to CommentAdapter, then adds to and clears it directly before
 * notifying. loadComments asks for pageNo, and only a successful response advances it. The loading
 * flag drops calls that overlap a request in flight. An optional scroll listener asks for the next
 * page when the list is scrolled down to its end.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentListResponseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页的帖子标题、正文（root 里的 commentTitleTxtId、commentTxtId）和下方的评论列表
 * （commentListViewId）：按页加载帖子的评论；
 * loadMoreOnScroll 为 true 时滑到底加载下一页。
 */
public class CommentPanel {

    public RecyclerView recyclerView;
    /** 评论的内容类型，默认帖子评论 */
    public int contentType = ContentTypeEnum.POSTINGS_COMMENT.getNo();

    private final CommentAdapter adapter;
    private final String targetId;
    private final List<CommentVo> comments = new ArrayList<>();
    /**
     * Next page to request, starting at 0. After page 0 loads successfully it is 1.
     */
    private int pageNo;
    /**
     * True while a request is in flight; both callbacks clear it.
     */
    private boolean loading;

    public CommentPanel(Activity activity, View root, String targetId, PostsVo posts, boolean loadMoreOnScroll) {
        this.targetId = targetId;
        ((TextView) root.findViewById(R.id.commentTitleTxtId)).setText(posts.getTitle());
        ((TextView) root.findViewById(R.id.commentTxtId)).setText(posts.getContent());
        adapter = new CommentAdapter(activity, root, targetId);
        recyclerView = adapter.recyclerView;
        // Passes this same list instance so later add and clear calls here show through the
        // adapter.
        adapter.setData(comments);
        if (loadMoreOnScroll) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // Fires only on downward scrolls that reach the bottom. The loading guard
                    // stops repeated triggers while a page is on its way.
                    if (dy > 0 && !view.canScrollVertically(1)) loadComments(true);
                }
            });
        }
    }

    /** 回到第一页并清空列表 */
    public void reset() {
        pageNo = 0;
        comments.clear();
        adapter.notifyDataSetChanged();
    }

    /** more 为 false 时从第一页重新加载，true 时追加下一页 */
    public void loadComments(final boolean more) {
        // An overlapping call is dropped, not queued, so loadComments(false) during a load does
        // nothing.
        if (loading) return;
        if (!more) pageNo = 0;
        // Keeps the adapter's type in step so tapping a row opens the matching reply page.
        adapter.contentType = contentType;
        CommentListReq req = new CommentListReq();
        // targetId must parse as a long, or parseLong throws NumberFormatException.
        req.id = Long.parseLong(targetId);
        req.contentType = contentType;
        req.pageNo = pageNo;
        loading = true;
        CommonAppModel.commentList(req, new HttpResultListener<CommentListResponseVo>() {
            @Override
            public void onSuccess(CommentListResponseVo response) {
                loading = false;
                // An unsuccessful response leaves pageNo as it was, so the next call asks for the
                // same page again.
                if (!response.isSuccess()) return;
                pageNo++;
                // The list is cleared only after a successful refresh, so the old comments stay if
                // the refresh fails.
                if (!more) comments.clear();
                if (response.commentVoArr != null) comments.addAll(response.commentVoArr);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Exception e, String msg) {
                loading = false;
            }
        });
    }

    /** 回复变更：3 新增，4 删除（其它类型不改列表） */
    public void updateReply(int type, long commentId, ReplyVo reply) {
        adapter.updateReply(type, commentId, reply);
    }
}
