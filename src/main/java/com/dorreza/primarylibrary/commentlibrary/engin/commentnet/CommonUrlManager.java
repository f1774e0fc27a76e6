package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;

import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;

/**
 * 服务器地址：取自 EnvConfig 的设置，不写死
 */
public class CommonUrlManager {

    /*** 服务器的主机和端口（不带协议头），如 127.0.0.1:8080 */
    public static final String COMMON_URL_BASE = EnvConfig.getInstance().getServerUrl().replaceFirst("^\\w+://", "");
}
