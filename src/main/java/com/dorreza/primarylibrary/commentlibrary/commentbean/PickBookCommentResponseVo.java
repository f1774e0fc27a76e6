/*
 * Response body with a single BookListCommentVo, the same type the list response holds many of.
 * The sample shows status 0 and a numeric createDate.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class PickBookCommentResponseVo extends BaseResponseVo {

    /**
     * bookListCommentVo : {"id":1,"status":0,"content":"评论内容","url":"iamge_url","createDate":214684154649}
     */

    private BookListCommentVo bookListCommentVo;

    public BookListCommentVo getBookListCommentVo() {
        return bookListCommentVo;
    }

    public void setBookListCommentVo(BookListCommentVo bookListCommentVo) {
        this.bookListCommentVo = bookListCommentVo;
    }

}
