/*
 * Renewal response giving the new due date as text and how many renewals were made.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ExtensionResp extends BaseResponseVo {

    /**
     * 续借到期时间
     * */
    public String date;

    /**
     * 已续借次数
     * */
    public int extensionNo;
}
