/*
 * Request to collect or uncollect an item, identified by ID, with both a collectType and a
 * contentType field.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 收藏/取消收藏-请求
 */

public class CollectReq extends BaseReq{
    public int collectType;//1书籍,2书单,默认为1
    public Long id;                   // 书籍ID/书单ID
    public int contentType;           // 收藏内容的类型，见 ContentTypeEnum
}
