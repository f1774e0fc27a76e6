/*
 * Holds two daily targets, one for duration and one for words, as boxed Integers that stay null
 * until set and are never checked for range.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class DailyTaskVo {
    private Integer dailyTargetDuration;
    private Integer dailyTargetWords;

    public Integer getDailyTargetDuration() {
        return dailyTargetDuration;
    }

    public Integer getDailyTargetWords() {
        return dailyTargetWords;
    }

    public void setDailyTargetDuration(Integer dailyTargetDuration) {
        this.dailyTargetDuration = dailyTargetDuration;
    }

    public void setDailyTargetWords(Integer dailyTargetWords) {
        this.dailyTargetWords = dailyTargetWords;
    }
}
