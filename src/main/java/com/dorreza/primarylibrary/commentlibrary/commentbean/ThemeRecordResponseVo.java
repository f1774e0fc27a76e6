/*
 * Response object that adds one ThemeRecordVo to whatever BaseResponseVo carries. The record stays
 * null until setThemeRecordVo is called.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 查看同课研读记录响应对象
 */
public class ThemeRecordResponseVo extends BaseResponseVo {

    /*** 同课研读详情对象 */
    private ThemeRecordVo themeRecordVo;

    public ThemeRecordVo getThemeRecordVo() {
        return themeRecordVo;
    }

    public void setThemeRecordVo(ThemeRecordVo themeRecordVo) {
        this.themeRecordVo = themeRecordVo;
    }
}
