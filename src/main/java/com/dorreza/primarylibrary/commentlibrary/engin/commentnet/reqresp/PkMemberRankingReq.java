package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 获取 PK排行榜的学生/班级/年级/学校 的排名信息的请求信息的请求
 */

public class PkMemberRankingReq extends BaseReq {

    /**
     * 排行榜类型：1:个人排行2:班级排行3:年级排行 4:学校排行
     */
    public Integer rankingType;

}
