/*
 * Response that carries one assessment paper alongside whatever BaseResponseVo defines, exposed
 * only through a plain getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessPaperVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class SubmitPrepareResponseVo extends BaseResponseVo {
    /**
     * Null until setFirstPaper runs; the getter hands back the same reference it was given.
     */
    private AssessPaperVo firstPaper;

    public AssessPaperVo getFirstPaper() {
        return firstPaper;
    }

    public void setFirstPaper(AssessPaperVo firstPaper) {
        this.firstPaper = firstPaper;
    }

}
