/*
 * Holds one entry with an id, two name strings, a grade type, several counts and a selection flag,
 * which is a public field while the rest are private.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class ClassesListVo implements Serializable {
 /**
  * The counts authNo, realNo, studentNo and aveRai are stored as given; none is derived from
  * another, and each may be null.
  */
 private Integer authNo;
 private Integer aveRai;
 private String classesName;
 private Integer gradeType;
 private Long id;
 private String name;
 private Integer realNo;
 private Integer studentNo;

 //是否选中
 public  boolean choosed = false;

    public Integer getAuthNo() {
        return authNo;
    }

    public Integer getAveRai() {
        return aveRai;
    }

    public String getClassesName() {
        return classesName;
    }

    public Integer getGradeType() {
        return gradeType;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRealNo() {
        return realNo;
    }

    public Integer getStudentNo() {
        return studentNo;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setAuthNo(Integer authNo) {
        this.authNo = authNo;
    }

    public void setAveRai(Integer aveRai) {
        this.aveRai = aveRai;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public void setGradeType(Integer gradeType) {
        this.gradeType = gradeType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealNo(Integer realNo) {
        this.realNo = realNo;
    }

    public void setStudentNo(Integer studentNo) {
        this.studentNo = studentNo;
    }
}
