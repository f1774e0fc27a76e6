/*
 * One ranking entry holding a class name, a student name, a head image path and four Integer
 * counters, exposed through plain getters and setters with no checks or conversion.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class ReadRankingVo {
    /**
     * classesName : 实验A班
     * headUrl : upload/headicon/2019/0512/10935289106b510610b510
     * insistDays : 2
     * ordering : 1
     * studentName : 张三
     * totalDuration : 1800000
     * totalWordCount : 2000
     */

    private String classesName;
    private String headUrl;
    /**
     * All four counters are boxed Integers that are null until set; unboxing a null one, for
     * example int days = getInsistDays(), throws NullPointerException.
     */
    private Integer insistDays;
    /**
     * The position value is stored as given; this class neither sorts entries by it nor checks it
     * against their place in any list.
     */
    private Integer ordering;
    private String studentName;
    /**
     * An Integer can hold at most 2147483647, so a larger total cannot be stored in this field.
     */
    private Integer totalDuration;
    private Integer totalWordCount;

    public String getClassesName() {
        return classesName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getInsistDays() {
        return insistDays;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public String getStudentName() {
        return studentName;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public Integer getTotalWordCount() {
        return totalWordCount;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setInsistDays(Integer insistDays) {
        this.insistDays = insistDays;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalWordCount(Integer totalWordCount) {
        this.totalWordCount = totalWordCount;
    }
}
