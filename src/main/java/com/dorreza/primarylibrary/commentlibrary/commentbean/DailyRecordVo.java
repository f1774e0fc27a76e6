/*
 * Stores one dated record as target values, achieved values and differences for both duration and
 * words, plus a target status, an id and a Long record date.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class DailyRecordVo implements Serializable {
  /**
   * The differences are plain fields: nothing keeps differWordsNo equal to targetWords minus
   * thisWords, so with targetWords 500 and thisWords 320 it holds 180 only if the sender set it
   * so.
   */
  private Integer  differTime;
  private Integer   differWordsNo;
    private Long  id;
    /**
     * The date is kept as a Long number and is neither converted nor checked here.
     */
    private Long  recordDate;
   private Integer targetDuration;
   /**
    * targetStatus is stored apart from the numbers, so it is not recomputed when thisWords or
    * thisDuration change.
    */
   private  Integer  targetStatus;
   private  Integer targetWords;
   private Integer  thisDuration;
    private Integer  thisWords;

    public Integer getDifferTime() {
        return differTime;
    }

    public Integer getDifferWordsNo() {
        return differWordsNo;
    }

    public Long getId() {
        return id;
    }

    public Long getRecordDate() {
        return recordDate;
    }

    public Integer getTargetDuration() {
        return targetDuration;
    }

    public Integer getTargetStatus() {
        return targetStatus;
    }

    public Integer getTargetWords() {
        return targetWords;
    }

    public Integer getThisDuration() {
        return thisDuration;
    }

    public Integer getThisWords() {
        return thisWords;
    }

    public void setDifferTime(Integer differTime) {
        this.differTime = differTime;
    }

    public void setDifferWordsNo(Integer differWordsNo) {
        this.differWordsNo = differWordsNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordDate(Long recordDate) {
        this.recordDate = recordDate;
    }

    public void setTargetDuration(Integer targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTargetStatus(Integer targetStatus) {
        this.targetStatus = targetStatus;
    }

    public void setTargetWords(Integer targetWords) {
        this.targetWords = targetWords;
    }

    public void setThisDuration(Integer thisDuration) {
        this.thisDuration = thisDuration;
    }

    public void setThisWords(Integer thisWords) {
        this.thisWords = thisWords;
    }
}
