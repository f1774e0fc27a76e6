/*
 * Full reading plan: its name, date range, word count progress as CompletionRatioVo, sign-in and
 * finish counts, score, assessment text, main labels and the books in it. Books appear in
 * planBookArr behind accessors and also in three public lists grouped by borrow state, which this
 * class never fills or syncs with planBookArr.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 阅读计划
 */
public class ReadPlanVo {
    private Long id;
    private String name;
    private String range;
    private CompletionRatioVo wordCount;
    private Integer signInNo;
    private String assessment;
    /**
     * Label names are kept as plain strings.
     */
    private List<String> mainBookLabelArr;
    private Integer score;
    private Integer finishNo;
    private List<PlanBookVo> planBookArr;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    private Boolean isCurrent;

    /**
     * The three lists have no getters or setters and stay null until assigned from outside.
     */
    public List<PlanBookVo> notBorrowBookArr;
    public List<PlanBookVo> hasBorrowBookArr;
    public List<PlanBookVo> finishedBookArr;


    public String getAssessment() {
        return assessment;
    }

    public Integer getFinishNo() {
        return finishNo;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public List<String> getMainBookLabelArr() {
        return mainBookLabelArr;
    }

    public String getName() {
        return name;
    }

    public List<PlanBookVo> getPlanBookArr() {
        return planBookArr;
    }

    public String getRange() {
        return range;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getSignInNo() {
        return signInNo;
    }

    public CompletionRatioVo getWordCount() {
        return wordCount;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }

    public void setFinishNo(Integer finishNo) {
        this.finishNo = finishNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setMainBookLabelArr(List<String> mainBookLabelArr) {
        this.mainBookLabelArr = mainBookLabelArr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanBookArr(List<PlanBookVo> planBookArr) {
        this.planBookArr = planBookArr;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSignInNo(Integer signInNo) {
        this.signInNo = signInNo;
    }

    public void setWordCount(CompletionRatioVo wordCount) {
        this.wordCount = wordCount;
    }
}
