/*
 * Config response carrying the reason text for an invalid shiny card.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ConfigResponseVo extends BaseResponseVo {

    /**
     * 闪亮卡失效原因
     * */
    public String shinyCardInvalidReason;
}
