/*
 * Paged request carrying newly added plan ids in one addPlanArr string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class CreateActivityBookstReq extends BasePageReq {

    public String addPlanArr; //新添加的计划Id用逗号隔开 @数组
}
