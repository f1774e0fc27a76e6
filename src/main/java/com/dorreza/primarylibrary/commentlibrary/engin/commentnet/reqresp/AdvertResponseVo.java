/*
 * Response that holds the list of adverts, read and replaced through a getter and setter. The list
 * stays null until it is set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class AdvertResponseVo extends BaseResponseVo {

    private List<AdvertVo> advertVoArr;

    public List<AdvertVo> getAdvertVoArr() {
        return advertVoArr;
    }

    public void setAdvertVoArr(List<AdvertVo> advertVoArr) {
        this.advertVoArr = advertVoArr;
    }
}
