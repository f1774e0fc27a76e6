/*
 * Message-list response with a page of messages and a paging record number, both public fields.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 消息列表返回
 */

public class MsgListResp extends BaseResponseVo{

    public int pageRecordNo;
    public List<MsgVo> msgVoArr;

}
