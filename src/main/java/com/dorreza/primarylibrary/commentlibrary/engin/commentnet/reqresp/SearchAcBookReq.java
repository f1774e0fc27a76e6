/*
 * Paged request that searches books by the text in searchName.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class SearchAcBookReq extends BasePageReq {

    public String searchName;
}
