/*
 * Carries one result record: two PkStudentVo references, a score, a status, a time string, a
 * background link and the ids of this and a following record, all stored and returned unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the PkStudentVo objects it refers to are
 * Serializable too, or those fields are null.
 */
public class BarrierResultVo implements Serializable {
    private String backgroundUrl;
    private Long id;
    /**
     * nextId is independent of id; nothing checks that it names another record or differs from id.
     */
    private Long nextId;
    private PkStudentVo opponent;
    private Integer resultStatus;
    private Integer score;
    private PkStudentVo student;
    /**
     * The time is kept as a String, with no parsing or formatting here.
     */
    private String time;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public Long getId() {
        return id;
    }

    public Long getNextId() {
        return nextId;
    }

    public PkStudentVo getOpponent() {
        return opponent;
    }

    public Integer getResultStatus() {
        return resultStatus;
    }

    public Integer getScore() {
        return score;
    }

    public PkStudentVo getStudent() {
        return student;
    }

    public String getTime() {
        return time;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNextId(Long nextId) {
        this.nextId = nextId;
    }

    public void setOpponent(PkStudentVo opponent) {
        this.opponent = opponent;
    }

    public void setResultStatus(Integer resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setStudent(PkStudentVo student) {
        this.student = student;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
