/*
 * Adds to BaseResponseVo a list of PostsVisibleRangeVo groups, each holding its own VisibleRangeVo
 * options; the list is stored and returned by reference.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 可见范围条件选择响应Vo。
 */

public class PostsVisibleRangeResponseVo extends BaseResponseVo {

    private List<PostsVisibleRangeVo> postsVisibleRangeArr;

    public List<PostsVisibleRangeVo> getPostsVisibleRangeArr() {
        return postsVisibleRangeArr;
    }

    public void setPostsVisibleRangeArr(List<PostsVisibleRangeVo> postsVisibleRangeArr) {
        this.postsVisibleRangeArr = postsVisibleRangeArr;
    }
}
