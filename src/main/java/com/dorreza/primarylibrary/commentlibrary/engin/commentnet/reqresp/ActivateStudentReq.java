package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * Request body for student activation; relationType and sexType are primitive ints, so they are
 * always sent, as 0 if never set.
 */
public class ActivateStudentReq extends BaseReq {

    public String activationCode; //:"学生激活码",
    public String headPicture;// "图片路径",
    public String name; //: "卡卡罗特",
    public int relationType;/// 7, //关系类型(1爸爸,2妈妈,3爷爷,4奶奶,5姥爷,6姥姥,7其它）
    public int sexType; //: 1, //性别 1 2
    /** the student already in use (skip type 1, the trial student) that the code activates */
    public Long id;
}
