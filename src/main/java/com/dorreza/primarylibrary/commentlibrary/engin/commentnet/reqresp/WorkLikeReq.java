/*
 * Request that sends a like type code, where 1 and 2 are the two choices.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class WorkLikeReq  extends BaseReq{
    //点赞类型 1赞 2踩
    public int likeType;
}
