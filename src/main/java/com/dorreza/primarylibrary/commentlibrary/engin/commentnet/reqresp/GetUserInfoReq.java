/*
 * Empty user-info request sending only the inherited base fields.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class GetUserInfoReq extends BaseReq {
}
