/*
 * Response telling whether the preparation questions were done, together with two AssessPaperVo
 * papers, the preparation paper and the first paper. The three fields are set independently
 * through their own setters.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessPaperVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 是否已经做过准备题
 */

public class PrepareResponseVo extends BaseResponseVo {
    /**
     * Boxed Boolean, so it can be null as well as true or false; test it with Boolean.TRUE.equals
     * rather than unboxing, which throws NullPointerException on null.
     */
    private Boolean prepare;
    private AssessPaperVo preparePaper;
    private AssessPaperVo firstPaper;

    public AssessPaperVo getFirstPaper() {
        return firstPaper;
    }

    public Boolean getPrepare() {
        return prepare;
    }

    public AssessPaperVo getPreparePaper() {
        return preparePaper;
    }

    public void setFirstPaper(AssessPaperVo firstPaper) {
        this.firstPaper = firstPaper;
    }

    public void setPrepare(Boolean prepare) {
        this.prepare = prepare;
    }

    public void setPreparePaper(AssessPaperVo preparePaper) {
        this.preparePaper = preparePaper;
    }
}
