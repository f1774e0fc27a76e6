/*
 * Pairs one chosen option id with the id of the assessment topic it answers; both are Long
 * wrappers and stay null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

// 评估答案
public class AssessAnswerVo {
    private Long optionId;
    private Long topicId;// 评估题id

    public Long getOptionId() {
        return optionId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }
}
