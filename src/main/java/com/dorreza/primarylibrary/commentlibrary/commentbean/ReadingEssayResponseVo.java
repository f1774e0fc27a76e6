/*
 * Bundles a list of ActivityReadingEassyVo entries, an Integer pageRecordNo and one SignBookVo
 * into one response, each stored and returned by reference without checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class ReadingEssayResponseVo extends BaseResponseVo{
    private List<ActivityReadingEassyVo> activityReadingEassyVoArr;

    /**
     * Stored as received; this class does not relate it to the size of the list above.
     */
    private Integer pageRecordNo;

    /**
     * A single SignBookVo held beside the list, null until setSignBookVo is called.
     */
    private SignBookVo signBookVo;

    public List<ActivityReadingEassyVo> getActivityReadingEassyVoArr() {
        return activityReadingEassyVoArr;
    }

    public Integer getPageRecordNo() {
        return pageRecordNo;
    }

    public SignBookVo getSignBookVo() {
        return signBookVo;
    }

    public void setActivityReadingEassyVoArr(List<ActivityReadingEassyVo> activityReadingEassyVoArr) {
        this.activityReadingEassyVoArr = activityReadingEassyVoArr;
    }

    public void setPageRecordNo(Integer pageRecordNo) {
        this.pageRecordNo = pageRecordNo;
    }

    public void setSignBookVo(SignBookVo signBookVo) {
        this.signBookVo = signBookVo;
    }
}
