/*
 * Describes one student (child) profile, mostly as public fields set directly, with getters for
 * some of them and a setter only for the private classesId. Coded fields such as sex, relation,
 * certification and default mark hold numbers from the matching enums, and isDefaultMark turns the
 * default-mark number into a yes or no answer.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.DefaultMarkEnum;

import java.io.Serializable;

/**
 * 学生（孩子）信息。
 */
public class StudentVo implements Serializable {

    public Long id;
    public String name;
    public String headUrl;
    /** 性别，见 SexTypeEnum */
    public Integer sexType;
    public String birthday;
    /** 家长与孩子的关系，见 RelationTypeEnum */
    public Integer relationType;
    public Integer height;
    public Integer weight;
    /**
     * The only private field here, so code outside the class must use getClassesId and
     * setClassesId for it.
     */
    private Long classesId;
    public String classesName;
    public Long schoolId;
    public String schoolName;
    /** 认证状态，见 CertificateStatusEnum */
    public Integer certificateStatus;
    public Integer score;
    public String studentLevel;
    public String shinySn;
    public Integer rai;
    public Integer totalBorrowNo;
    public Integer totalWordCount;
    /** 是否已做过首次阅读能力测试 */
    public Boolean firstTest;
    public String starName;
    public String starFileUrl;
    /** 是否默认孩子，见 DefaultMarkEnum */
    public Integer defaultMark;
    /** 界面选中状态，不来自服务端 */
    public boolean isChooose;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getSexType() {
        return sexType;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWeight() {
        return weight;
    }

    public Long getClassesId() {
        return classesId;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    /**
     * 是否默认孩子。
     */
    public boolean isDefaultMark() {
        // Calls equals on the constant's number, so a null defaultMark gives false rather than a
        // NullPointerException; for example defaultMark 1 gives true, and 2 or null gives false.
        return DefaultMarkEnum.DEFULT.getNo().equals(defaultMark);
    }
}
