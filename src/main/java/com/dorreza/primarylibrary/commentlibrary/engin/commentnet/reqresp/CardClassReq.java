/*
 * Request carrying only a password for the card-class lookup.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class CardClassReq extends BaseReq {

    public String password;
}
