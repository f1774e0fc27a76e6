package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 获取某一排行榜的前几名的排名信息的请求
 */

public class ReadRankGetReq extends BasePageReq {


    /**
     * 排行榜类型：1:学校排行2:年级排行3:班级排行 4:个人排行
     */
    public Integer rankingType;

}
