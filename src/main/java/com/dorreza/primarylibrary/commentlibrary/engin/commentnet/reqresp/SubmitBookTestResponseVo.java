/*
 * Response to a book test submission: the score, the kept reading-plan score and a retest flag,
 * each behind a getter and setter, while bookId is a public field with no accessor.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.io.Serializable;

/**
 * 提交图书test响应
 */

public class SubmitBookTestResponseVo extends BaseResponseVo implements Serializable{


    /**
     * Public, unlike the other three fields, and boxed, so it may be null.
     */
    public Long bookId;

    /**
     * 成绩
     */
    private Integer score;

    /**
     * 阅读计划中刚提交的阅读测试成绩与上次阅读测试成绩的，较大成绩
     * 注意：
     * 只有阅读计划中的阅读测试才计算该项；
     * 阅读计划中的阅读测试传入的成绩比该项小就不保存传入成绩
     * 只有阅读计划中的阅读测试才计算总正确率进度
     */
    private Integer readPlanScore;


    /**
     * 是否重新测试
     */
    private Boolean retested;

    /**
     * Returns the reading-plan score as stored, the larger of the new and the previous result, so
     * a new 70 after an earlier 85 reads 85.
     */
    public Integer getReadPlanScore() {
        return readPlanScore;
    }

    public Boolean getRetested() {
        return retested;
    }

    public Integer getScore() {
        return score;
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
