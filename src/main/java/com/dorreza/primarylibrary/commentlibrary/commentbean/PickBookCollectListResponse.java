/*
 * Response body carrying a list of PickBookVo entries on top of the BaseResponseVo fields. The
 * getter returns the stored list itself, and the list is null until it is set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class PickBookCollectListResponse extends BaseResponseVo {


    private List<PickBookVo> pickBookVoArr;

    public List<PickBookVo> getPickBookVoArr() {
        return pickBookVoArr;
    }

    public void setPickBookVoArr(List<PickBookVo> pickBookVoArr) {
        this.pickBookVoArr = pickBookVoArr;
    }

}
