/*
 * A reading-ability test result: score, whether a retest is allowed and a message about retesting,
 * each with accessors, plus a public countdown flag. retest is a boxed Boolean and may be null, so
 * an unboxing check such as if (getRetest()) would throw; countdown is primitive and defaults to
 * false.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 阅读能力测试结果。
 */
public class RaiVo implements Serializable {

    /**
     * Boxed; null when no score is present.
     */
    private Integer score;
    /** 可否重测 */
    private Boolean retest;
    private String retestMsg;
    /** 是否显示倒计时 */
    public boolean countdown;

    public Integer getScore() {
        return score;
    }

    public Boolean getRetest() {
        return retest;
    }

    public String getRetestMsg() {
        return retestMsg;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setRetest(Boolean retest) {
        this.retest = retest;
    }

    public void setRetestMsg(String retestMsg) {
        this.retestMsg = retestMsg;
    }
}
