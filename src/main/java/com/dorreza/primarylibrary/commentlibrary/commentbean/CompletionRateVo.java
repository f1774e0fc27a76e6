/*
 * Completion progress as an Integer rate plus finish and target strings; it has the same shape as
 * CompletionRatioVo apart from the field name, and nothing here computes the rate from the two
 * strings.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class CompletionRateVo {
    private Integer completionRate;
    private String finish;
    private String target;

    public Integer getCompletionRate() {
        return completionRate;
    }

    public String getFinish() {
        return finish;
    }

    public String getTarget() {
        return target;
    }

    public void setCompletionRate(Integer completionRate) {
        this.completionRate = completionRate;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
