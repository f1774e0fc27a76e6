/*
 * Request carrying a student ID and password for adding a card.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class AddCardReq extends BaseReq {
    public Long id;//学生ID

    public String password;
}
