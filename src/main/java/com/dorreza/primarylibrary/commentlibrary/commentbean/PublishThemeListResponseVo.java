/*
 * Adds to BaseResponseVo one list of PublistThemeVo entries, held in a single field and returned
 * by reference; it is null until setPublistThemeVoArr is called.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 已发布的主题列表的响应Vo。
 */

public class PublishThemeListResponseVo extends BaseResponseVo {

    private List<PublistThemeVo> publistThemeVoArr;

    public List<PublistThemeVo> getPublistThemeVoArr() {
        return publistThemeVoArr;
    }

    public void setPublistThemeVoArr(List<PublistThemeVo> publistThemeVoArr) {
        this.publistThemeVoArr = publistThemeVoArr;
    }
}
