/*
 * Request body for a report. id stays null unless set, and both int type fields default to 0.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 举报评论或帖子
 */
public class ReportCommentReq extends BaseReq {

    public Long id;//被举报的内容ID
    public int contentType;//内容类型
    public int informantType;//举报类型，见 InformantTypeEnum
    public String reason;//举报原因
}
