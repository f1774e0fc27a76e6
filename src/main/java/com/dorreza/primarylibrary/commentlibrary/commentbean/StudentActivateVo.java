/*
 * Holds a student's activation profile: an activation code, birthday, class and school ids and
 * names, a head image, body measures, relation, sex, score and marks. activationCode is a public
 * field with no accessor. The class implements Serializable, and every field is a String, Integer,
 * Long or int, so Java serialization writes the whole object. The accessors store and return
 * values unchanged; nothing is validated or derived.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 学生激活信息
 */
public class StudentActivateVo implements Serializable {

    /**
     * birthday : 2018/07/26
     * certificateStatus : 0
     * classesId : string
     * classesName : string
     * defaultMark : 0
     * headUrl : string
     * height : 0
     * id : 0
     * name : string
     * relationType : -1  与学生关系
     * schoolId : string 学校ID
     * schoolName : string 学校名称
     * score: int 用户班级排位得分值
     * sexType : 0  性别
     * weight : 0
     */
    public String activationCode;
    /**
     * Kept as a string and never parsed here, so any text is accepted.
     */
    private String birthday;
    private Integer certificateStatus;//证书状态
    /**
     * Declared Long, although the sample block above marks classesId and schoolId as string.
     */
    private Long classesId;
    private String classesName;
    private Integer defaultMark;
    private String headUrl;
    /**
     * height and weight are boxed Integers; no unit or range is enforced here.
     */
    private Integer height;
    private Long id;
    private String name;
    /**
     * A boxed Integer whose sample value is -1; it is stored as given with no range check.
     */
    private Integer relationType;
    private Long schoolId;
    private String schoolName;
    /**
     * A primitive int, unlike the boxed fields around it, so it reads 0 before being set rather
     * than null.
     */
    private int score;
    private Integer sexType;
    private Integer weight;

    public String getBirthday() {
        return birthday;
    }

    public Integer getCertificateStatus() {
        return certificateStatus;
    }

    public Long getClassesId() {
        return classesId;
    }

    public String getClassesName() {
        return classesName;
    }

    public Integer getDefaultMark() {
        return defaultMark;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getScore() {
        return score;
    }

    public Integer getSexType() {
        return sexType;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertificateStatus(Integer certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public void setDefaultMark(Integer defaultMark) {
        this.defaultMark = defaultMark;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSexType(Integer sexType) {
        this.sexType = sexType;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
