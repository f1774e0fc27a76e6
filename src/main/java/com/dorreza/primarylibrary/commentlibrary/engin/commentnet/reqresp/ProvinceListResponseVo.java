/*
 * Response with the province list as TreeListVo entries, a type shared with the district, grade
 * and school list responses; stored and returned by reference, null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 省份列表响应
 */

public class ProvinceListResponseVo extends BaseResponseVo {
    private List<TreeListVo> provinceList;

    public List<TreeListVo> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<TreeListVo> provinceList) {
        this.provinceList = provinceList;
    }
}
