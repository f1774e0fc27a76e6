/*
 * Response carrying the recommended book lists, each a ThemeBookListVo, the same type the detail
 * response uses for its header; the list is stored and returned by reference through one getter
 * and setter pair.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 获取推荐列表的响应
 */

public class InterestBookListResponseVo extends BaseResponseVo {
    private List<ThemeBookListVo> interestBookArr;

    public List<ThemeBookListVo> getInterestBookArr() {
        return interestBookArr;
    }

    public void setInterestBookArr(List<ThemeBookListVo> interestBookArr) {
        this.interestBookArr = interestBookArr;
    }
}
