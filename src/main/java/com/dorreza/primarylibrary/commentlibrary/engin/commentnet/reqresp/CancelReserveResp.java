/*
 * Response to cancelling a reservation, returning reservation records as a public list that may be
 * null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class CancelReserveResp extends BaseResponseVo{
    public List<ReserveVo> reserveVoArr;
}
