/*
 * Class-list request keyed by a primitive long ID defaulting to 0.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 班级列表
 */

public class ClassListReq extends BaseReq {
    public long id;
}
