/*
 * Paged request carrying a nullable Long activityBookId.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class ChangeReadingBookReq extends BasePageReq {


    /**
     * activityBookId : 0
     */

    public Long activityBookId;
}
