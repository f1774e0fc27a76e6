/*
 * Message response holding a list of messages and a boxed paging record number, exposed by getters
 * and setters that store and return references without copying. Both stay null until set, so
 * callers must check before unboxing pageRecordNo.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 *   信息返回 response
 */

public class MsgResponseVo extends BaseResponseVo {
    private List<MsgVo> msgVoArr;
    private Integer pageRecordNo;

    public List<MsgVo> getMsgVoArr() {
        return msgVoArr;
    }

    public Integer getPageRecordNo() {
        return pageRecordNo;
    }

    public void setMsgVoArr(List<MsgVo> msgVoArr) {
        this.msgVoArr = msgVoArr;
    }

    public void setPageRecordNo(Integer pageRecordNo) {
        this.pageRecordNo = pageRecordNo;
    }

}
