package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;


/**
 * 新消息数量的响应
 */
public class NewMsgNoResponseVo extends BaseResponseVo {

    /*** 新消息数 */
    public int msgNo;
}
