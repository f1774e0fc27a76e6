/*
 * Paged request that picks a question list by an int list type.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class WorkQuestionListReq extends BasePageReq {
    public int listType;
}
