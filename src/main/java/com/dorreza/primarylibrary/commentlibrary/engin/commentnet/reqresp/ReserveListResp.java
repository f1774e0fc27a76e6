/*
 * Response exposing the reservation list as a public field, which is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 预约列表的响应
 */
public class ReserveListResp extends BaseResponseVo {

    public List<ReserveVo> reserveVoArr;
}
