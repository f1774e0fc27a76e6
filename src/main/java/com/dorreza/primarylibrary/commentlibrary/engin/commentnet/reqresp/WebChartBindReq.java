/*
 * Request that binds an account, sending the user info as a string and the chosen bind operation
 * code.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class WebChartBindReq extends BaseReq{

    //用户vo
    public String userInfoVo;

    //绑定操作状态: 1立即授权并登录,2立即授权并绑定,3暂不绑定并跳过
    public Integer bindOperationStatus;
}
