package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;

import java.io.Serializable;

/**
 * 响应基类：status 为 0 表示成功，其他为服务器的错误码，statusMsg 为服务器的提示（上传时为文件地址）
 */
public class BaseResponseVo implements Serializable {

    public static final int SUCCESS = 0;

    /*** 状态码 */
    private Integer status;

    /*** 提示信息 */
    private String statusMsg;

    public boolean isSuccess() {
        return status != null && status == SUCCESS;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }
}
