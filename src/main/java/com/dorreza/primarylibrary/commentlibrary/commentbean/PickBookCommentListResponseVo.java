/*
 * Response body with a list of BookListCommentVo comments. The sample gives createDate as a
 * number, not a date string, and the getter returns the stored list itself.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class PickBookCommentListResponseVo extends BaseResponseVo {

    /**
     * commentVoArr : [{"id":1,"status":0,"content":"评论内容","url":"iamge_url","createDate":214684154649}]
     */

    private List<BookListCommentVo> commentVoArr;

    public List<BookListCommentVo> getCommentVoArr() {
        return commentVoArr;
    }

    public void setCommentVoArr(List<BookListCommentVo> commentVoArr) {
        this.commentVoArr = commentVoArr;
    }

}
