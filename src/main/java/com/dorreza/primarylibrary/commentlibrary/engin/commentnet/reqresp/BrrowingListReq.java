/*
 * Request for the current-borrowing list, identified only by a user or student ID.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 在借列表
 */
public class BrrowingListReq extends BaseReq{

    public Long id;     // 用户或学生id
}
