/*
 * A sign-in activity response carrying one SignBookVo and an Integer targetStatus, both null until
 * set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 *	签到活动返回Vo
 */
public class SignActivityResponseVo extends BaseResponseVo{
    private SignBookVo signBookVo;
    /**
     * Has the same name and type as the field in ReadingEssayCommitResponseVo; this class keeps no
     * link between it and signBookVo.
     */
    private Integer targetStatus;

    public SignBookVo getSignBookVo() {
        return signBookVo;
    }

    public Integer getTargetStatus() {
        return targetStatus;
    }

    public void setSignBookVo(SignBookVo signBookVo) {
        this.signBookVo = signBookVo;
    }

    public void setTargetStatus(Integer targetStatus) {
        this.targetStatus = targetStatus;
    }
}
