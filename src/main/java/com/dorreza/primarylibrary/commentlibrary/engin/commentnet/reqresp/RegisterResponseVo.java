package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 注册或修改密码的响应：只看 isSuccess()
 */
public class RegisterResponseVo extends BaseResponseVo {
}
