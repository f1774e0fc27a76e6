/*
 * Progress record of an Integer ratio with finish and target strings, used as the wordCount type
 * in ReadPlanVo and ReadPlanListVo.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 进度完成情况
 */
public class CompletionRatioVo {
    /**
     * Stored as given; it is not computed from finish and target, which are strings.
     */
    private Integer completionRatio;
    private String finish;
    private String target;

    public Integer getCompletionRatio() {
        return completionRatio;
    }

    public String getFinish() {
        return finish;
    }

    public String getTarget() {
        return target;
    }

    public void setCompletionRatio(Integer completionRatio) {
        this.completionRatio = completionRatio;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
