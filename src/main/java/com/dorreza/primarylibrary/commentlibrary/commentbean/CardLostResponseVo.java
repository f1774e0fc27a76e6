package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 挂失借书卡的响应：只看 isSuccess()
 */
public class CardLostResponseVo extends BaseResponseVo {
}
