/*
 * Request carrying a single password string, null until the caller assigns it.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class CardLostAuthReq extends BaseReq {


    /**
     * password : 123456
     */

    public String password;
}
