/*
 * Shared paging request: subclasses inherit the queried ID, page number, page size defaulting to
 * 50, previous-record ID and timestamps.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class BasePageReq extends BaseReq{

    public Long id;//查询对象ID（如学生ID）
    public int pageNo;//当前页

    public int rowSize = 50;//每页行数,默认50 可传递

    public int pageRecordNo;//翻页指定上一页的记录ID

    public Long timestamp;
    public Long invalidTimestamp;
}
