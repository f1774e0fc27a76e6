/*
 * Response for a label query: a page of PostsCommonVo entries plus a page number, each in a
 * private field with its own getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 标签查询请求响应
 * 专题=2、话题=3、用户=4、猎云=5
 */

public class LabelListResponseVo extends BaseResponseVo {

    private List<PostsCommonVo> labelVoArr;
    /**
     * Boxed Integer, so it is null when the response carries no page number; unboxing it then
     * throws NullPointerException.
     */
    private Integer pageNo;

    public List<PostsCommonVo> getLabelVoArr() {
        return labelVoArr;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setLabelVoArr(List<PostsCommonVo> labelVoArr) {
        this.labelVoArr = labelVoArr;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
