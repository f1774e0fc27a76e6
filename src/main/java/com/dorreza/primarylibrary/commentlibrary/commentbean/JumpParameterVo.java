package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 消息跳转参数。
 */
public class JumpParameterVo {
}
