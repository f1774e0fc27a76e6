/*
 * Serializable holder for one user's battle entry. It keeps display data (nickname, avatar URL,
 * school), a Long timestamp, a String start time and an Integer result status, all null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class UserBattleVo implements Serializable {

    private String nickname;

    private String headUrl;

    private String schoolName;

    /**
     * Kept as a Long alongside the String pkStartTime. The class does not derive either value from
     * the other, so both must be set separately.
     */
    private Long timestamp;

    private Integer resultStatus;

    private String pkStartTime;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPkStartTime() {
        return pkStartTime;
    }

    public Integer getResultStatus() {
        return resultStatus;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPkStartTime(String pkStartTime) {
        this.pkStartTime = pkStartTime;
    }

    public void setResultStatus(Integer resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
