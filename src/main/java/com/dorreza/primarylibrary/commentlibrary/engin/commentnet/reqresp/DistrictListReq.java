package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 区县列表请求
 */

public class DistrictListReq extends BaseReq {
    /**
     * 地区名称
     */
    public String districtName;
    /** id of the level above (province, city, district) whose entries are asked for */
    public Long id;
}
