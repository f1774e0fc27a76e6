package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;

import java.io.Serializable;

/**
 * 请求基类：每个请求对象以 JSON 发送到服务器，用户的 token 由网络层随请求带上
 */
public class BaseReq implements Serializable {
}
