package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 最新阅读计划的响应：completionRatio 为完成度百分比，如 40 表示 40%
 */
public class LatestReadPlanResponseVo extends BaseResponseVo {

    /*** 完成度（百分比） */
    public int completionRatio;
}
