/*
 * Paged request adding a nullable Integer createChannel code to BasePageReq.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class ActivityRecordReq extends BasePageReq {
    public Integer createChannel; //: false
}
