/*
 * Returns the re-read activity's books as a list of AddPlanVo entries under addPlanArr, with a
 * plain getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 *	再读活动书籍
 */
public class RereadActivityBooksResponseVo extends BaseResponseVo{

    /**
     * addPlanArr : [{"activityBookId":"string","bookId":"string","bookName":"string","classesId":"string","coverUrl":"string","planId":"string"}]
     */

    private List<AddPlanVo> addPlanArr;

    /**
     * RereadActivityBookReq uses the same name for a single String rather than a list.
     */
    public List<AddPlanVo> getAddPlanArr() {
        return addPlanArr;
    }

    public void setAddPlanArr(List<AddPlanVo> addPlanArr) {
        this.addPlanArr = addPlanArr;
    }
}
