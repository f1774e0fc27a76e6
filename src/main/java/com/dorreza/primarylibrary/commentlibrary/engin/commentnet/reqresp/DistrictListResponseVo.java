/*
 * Response carrying the district entries as TreeListVo items behind one getter and setter pair;
 * the setter stores the given list reference without copying, and the field stays null unless set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 区县列表响应
 */

public class DistrictListResponseVo extends BaseResponseVo {
    private List<TreeListVo> districtList;

    public List<TreeListVo> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<TreeListVo> districtList) {
        this.districtList = districtList;
    }
}
