/*
 * Response carrying a single post as a PostsVo, the same type LabelPostsListResponseVo lists in
 * pages; stored and returned by reference through its getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 获取帖子的响应
 */

public class PostingsResponseVo extends BaseResponseVo {

    private PostsVo postsVo;

    public PostsVo getPostsVo() {
        return postsVo;
    }

    public void setPostsVo(PostsVo postsVo) {
        this.postsVo = postsVo;
    }
}
