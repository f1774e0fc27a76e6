/*
 * Request pairing a verification code with a phone number, both plain public strings.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class ConfirmChangeReq extends BaseReq {

    /**
     * checkCode : 12345
     */

    public String checkCode;
    public String phoneNo;
}
