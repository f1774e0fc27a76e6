/*
 * Carries a list of PickBookVo entries on top of whatever BaseResponseVo holds; the getter returns
 * the stored list reference itself, so changes made to it show up in this response.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 推荐选书的响应Vo。
 */

public class PickRecommendBookListResponse extends BaseResponseVo {

    private List<PickBookVo> pickBookVoArr;

    public List<PickBookVo> getPickBookVoArr() {
        return pickBookVoArr;
    }

    public void setPickBookVoArr(List<PickBookVo> pickBookVoArr) {
        this.pickBookVoArr = pickBookVoArr;
    }
}
