package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 学校列表请求
 */

public class SchoolListReq extends BaseReq {
    /**
     * 学校名称
     */
    public String schoolName;
    /** id of the level above (province, city, district) whose entries are asked for */
    public Long id;
}
