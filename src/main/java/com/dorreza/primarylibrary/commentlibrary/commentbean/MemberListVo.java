/*
 * One ranking row for a student: id, position, avatar, nickname, school and class names, and
 * battle counts. The class is Serializable, and its fields are only Longs, Integers and Strings.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class MemberListVo implements Serializable {
    /**
     * studentId : 1
     * ordering : 11
     * headUrl : iamge_url
     * nickname : reader01
     * schoolName : 学校名
     * classesName : 3年8班
     * battleSuccessNo : 16
     * totalBattleNo : 32
     */

    private Long studentId;
    /**
     * ordering holds the row's position exactly as delivered (11 in the sample); nothing in this
     * class ranks or sorts rows.
     */
    private Integer ordering;
    private String headUrl;
    private String nickname;
    private String schoolName;
    private String classesName;
    /**
     * The win rate is not stored. From the sample, integer division 16 / 32 gives 0, so convert to
     * double first to get 0.5. Check totalBattleNo for null or 0 before dividing, to avoid a
     * NullPointerException or a division by zero.
     */
    private Integer battleSuccessNo;
    private Integer totalBattleNo;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public Integer getBattleSuccessNo() {
        return battleSuccessNo;
    }

    public void setBattleSuccessNo(Integer battleSuccessNo) {
        this.battleSuccessNo = battleSuccessNo;
    }

    public Integer getTotalBattleNo() {
        return totalBattleNo;
    }

    public void setTotalBattleNo(Integer totalBattleNo) {
        this.totalBattleNo = totalBattleNo;
    }
}
