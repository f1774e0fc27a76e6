/*
 * Response wrapping a list of TreeListVo city entries. The list reference passes through the
 * accessors unchanged, and getCityList returns null if the setter was never called.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class CityListResponseVo extends BaseResponseVo {


    /**
     * cityList : [{}]
     */


    private List<TreeListVo> cityList;

    public List<TreeListVo> getCityList() {
        return cityList;
    }

    public void setCityList(List<TreeListVo> cityList) {
        this.cityList = cityList;
    }

}
