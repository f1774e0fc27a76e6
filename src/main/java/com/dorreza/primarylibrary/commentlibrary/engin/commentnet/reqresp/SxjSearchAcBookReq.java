/*
 * Request that carries a single barcode string for a book lookup.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class SxjSearchAcBookReq  extends BaseReq {

    //码洋号
    public String barcode;
}
