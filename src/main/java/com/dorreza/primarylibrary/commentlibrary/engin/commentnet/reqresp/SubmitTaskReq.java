/*
 * Request that submits a task; the caller fills its public fields directly, and nothing here
 * validates or converts them.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 提交任务
 */
public class SubmitTaskReq extends BaseReq{
    public Long id;
    /**
     * Primitive int, so it is 0 when never assigned.
     */
    public int fileType;
    public int mediaDuration;
    //多文件,分号；分割
    public String fileUrlArr;
    public String content;
    public String thumbnailUrl;
}
