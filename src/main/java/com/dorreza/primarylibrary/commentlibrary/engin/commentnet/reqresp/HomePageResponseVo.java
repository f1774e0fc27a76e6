/*
 * Response carrying the home page entries as a list of HomeVo; setHomeVoArr stores the given list
 * reference and getHomeVoArr returns it unchanged, or null if never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.HomeVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 首页列表响应
 */

public class HomePageResponseVo extends BaseResponseVo{
    private List<HomeVo> homeVoArr;

    public List<HomeVo> getHomeVoArr() {
        return homeVoArr;
    }

    public void setHomeVoArr(List<HomeVo> homeVoArr) {
        this.homeVoArr = homeVoArr;
    }
}
