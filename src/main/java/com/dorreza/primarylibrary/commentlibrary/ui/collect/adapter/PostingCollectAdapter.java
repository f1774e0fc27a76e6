/*
 * Reuses PostsAdapter's rows for collected posts. It keeps its own reference to the list last
 * passed to setData so updateItem can find a post by id and flip its collect flag in place.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.collect.adapter;

import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.PostsAdapter;

import java.util.List;

/**
 * Desc 收藏的帖子：与阅读圈的帖子列表同样显示；别处收藏或取消收藏后就地更新那一条
 */
public class PostingCollectAdapter extends PostsAdapter {

    private List<PostsVo> posts;

    public PostingCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<PostsVo> posts) {
        // Stored as given, before the parent sees it, so updateItem works on the same list
        // objects.
        this.posts = posts;
        super.setData(posts);
    }

    /** type 1 收藏、2 取消收藏（CollectEvent）；postId 为帖子id */
    public void updateItem(int type, long postId) {
        // Before any setData there is nothing to update.
        if (posts == null) {
            return;
        }
        for (PostsVo post : posts) {
            // getId() is boxed; the null check avoids unboxing a null when comparing with postId.
            if (post.getId() != null && post.getId() == postId) {
                // Type 1 marks the post collected; any other value, including 2, clears it.
                post.setIsCollect(type == 1);
                notifyDataSetChanged();
            }
        }
    }
}
