/*
 * Response listing message categories, kept private behind a getter and setter that pass the list
 * reference through unchanged. The list is null until the setter runs.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 消息分类返回
 */
public class MsgSortResponseVo extends BaseResponseVo {

    private List<MsgSortVo> msgSortVoArr;

    public List<MsgSortVo> getMsgSortVoArr() {
        return msgSortVoArr;
    }

    public void setMsgSortVoArr(List<MsgSortVo> msgSortVoArr) {
        this.msgSortVoArr = msgSortVoArr;
    }

}
