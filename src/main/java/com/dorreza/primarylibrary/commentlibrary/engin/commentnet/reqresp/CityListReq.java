package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * The field comment shows "全国" as an example cityName.
 */
public class CityListReq extends BaseReq {

    /**
     * cityName : 全国
     */

    public String cityName;
    /** id of the level above (province, city, district) whose entries are asked for */
    public Long id;
}
