package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 标签查询请求
 * 专题=2、话题=3、用户=4、猎云=5
 */

public class LabelListReq extends BasePageReq {
    /**
     * 标签字段：专题=2、话题=3、用户=4、猎云=5必填
     */
    public int postLabelType;
    /**
     * 标签名，选填
     */
    public String name;
}
