package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 修改用户信息的响应：只看 isSuccess()
 */
public class UpdateUserInfoResp extends BaseResponseVo {
}
