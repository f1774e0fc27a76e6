/*
 * Adds a single Integer targetStatus to BaseResponseVo; it stays null until set, so unboxing it
 * without a check can throw NullPointerException.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ReadingEssayCommitResponseVo extends BaseResponseVo{
    private Integer targetStatus;


    public Integer getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(Integer targetStatus) {
        this.targetStatus = targetStatus;
    }
}
