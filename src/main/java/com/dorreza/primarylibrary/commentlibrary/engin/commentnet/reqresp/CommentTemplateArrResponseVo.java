/*
 * Response wrapping a list of GenericListVo comment templates. The setter stores the given list
 * and the getter returns it as is, or null if never set, so callers should check for null before
 * iterating.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class CommentTemplateArrResponseVo extends BaseResponseVo {


    /**
     * commentTemplateArr : []
     */

    private List<GenericListVo> commentTemplateArr;

    public List<GenericListVo> getCommentTemplateArr() {
        return commentTemplateArr;
    }

    public void setCommentTemplateArr(List<GenericListVo> commentTemplateArr) {
        this.commentTemplateArr = commentTemplateArr;
    }

}
