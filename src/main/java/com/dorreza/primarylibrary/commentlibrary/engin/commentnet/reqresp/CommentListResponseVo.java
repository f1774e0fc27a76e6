/*
 * Response carrying one page of comments as an ArrayList, plus a boxed page number that may be
 * null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.ArrayList;

/**
 * 查询最新的评论列表，相当于首页的精选内容，首页可以自动刷新，也可以用户测滑动动刷新数据
 */
public class CommentListResponseVo extends BaseResponseVo{
    public ArrayList<CommentVo> commentVoArr;

    public Integer pageNo;
}
