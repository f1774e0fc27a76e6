/*
 * Response bean that adds one PostsVo to BaseResponseVo through a plain getter and setter. The
 * value is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class SxjShareBookResponseVo extends BaseResponseVo {

    private PostsVo postsVo;

    public PostsVo getPostsVo() {
        return postsVo;
    }

    public void setPostsVo(PostsVo postsVo) {
        this.postsVo = postsVo;
    }
}
