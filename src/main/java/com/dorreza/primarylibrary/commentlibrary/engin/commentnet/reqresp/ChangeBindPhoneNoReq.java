/*
 * Request extending BaseReq with one public phoneNo string, null unless set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class ChangeBindPhoneNoReq extends BaseReq {

    /**
     * phoneNo : mock_string
     */

    public String phoneNo;
}
