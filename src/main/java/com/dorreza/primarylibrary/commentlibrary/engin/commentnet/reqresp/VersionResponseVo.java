/*
 * Version-check response with three text fields for showing and fetching the update and two int
 * version numbers. The fields have only getters. An unset int reads as 0, and an unset string is
 * null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 版本检查的响应：当前版本低于 lowestVersion 时强制更新，低于 internalVersion 时提示更新
 */
public class VersionResponseVo extends BaseResponseVo {

    /*** 对外版本名 */
    private String externalVersion;
    /*** 更新说明 */
    private String updateReason;
    /*** 安装包地址 */
    private String downloadUrl;
    /*** 最低版本号 */
    private int lowestVersion;
    /*** 内部版本号 */
    private int internalVersion;

    public String getExternalVersion() {
        return externalVersion;
    }

    public String getUpdateReason() {
        return updateReason;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getLowestVersion() {
        return lowestVersion;
    }

    public int getInternalVersion() {
        return internalVersion;
    }
}
