/*
 * Response describing an assessment: three AssessPaperVo papers (book, first and prepare), flags
 * for first test, prepare and retest, and two scores. Every field is a boxed type with a plain
 * getter and setter, so any of them can be null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessPaperVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class BookAssessResponseVo extends BaseResponseVo{

    private AssessPaperVo bookPaper;
    private AssessPaperVo firstPaper;
    /**
     * Boolean wrapper: using getFirstTest(), getPrepare() or getRetested() directly as an if
     * condition unboxes the value and throws NullPointerException when it is null, whereas
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean firstTest;
    private Boolean prepare;
    private AssessPaperVo preparePaper;
    /**
     * Kept separate from score, and nothing in this class derives one from the other. Both are
     * Integer, so each needs a null check before arithmetic.
     */
    private Integer readPlanScore;

    private Boolean retested;
    private Integer score;

    public AssessPaperVo getBookPaper() {
        return bookPaper;
    }

    public AssessPaperVo getFirstPaper() {
        return firstPaper;
    }

    public Boolean getFirstTest() {
        return firstTest;
    }

    public Boolean getPrepare() {
        return prepare;
    }

    public AssessPaperVo getPreparePaper() {
        return preparePaper;
    }

    public Integer getReadPlanScore() {
        return readPlanScore;
    }

    public Boolean getRetested() {
        return retested;
    }

    public Integer getScore() {
        return score;
    }

    public void setBookPaper(AssessPaperVo bookPaper) {
        this.bookPaper = bookPaper;
    }

    public void setFirstPaper(AssessPaperVo firstPaper) {
        this.firstPaper = firstPaper;
    }

    public void setFirstTest(Boolean firstTest) {
        this.firstTest = firstTest;
    }

    public void setPrepare(Boolean prepare) {
        this.prepare = prepare;
    }

    public void setPreparePaper(AssessPaperVo preparePaper) {
        this.preparePaper = preparePaper;
    }

    public void setReadPlanScore(Integer readPlanScore) {
        this.readPlanScore = readPlanScore;
    }

    public void setRetested(Boolean retested) {
        this.retested = retested;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
