/*
 * Response with a page of posts as a public ArrayList of PostsVo and pageRecordNo, both read
 * directly as fields, without the accessors the other responses use.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.ArrayList;

/**
 * 类似帖子列表的响应
 */

public class LabelPostsListResponseVo extends BaseResponseVo {

    public ArrayList<PostsVo> postsVoArr;
    public Integer pageRecordNo;
}
