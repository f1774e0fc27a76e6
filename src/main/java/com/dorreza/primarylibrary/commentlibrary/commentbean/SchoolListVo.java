/*
 * Groups ClassesListVo entries under a school name.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 学校班级列表
 */
public class SchoolListVo {
    private String name;


    private List<ClassesListVo> classesListVoArr;

    /**
     * This is the only constructor, so Java supplies no no-argument one; both values are stored as
     * passed, the list by reference, and null is accepted.
     */
    public SchoolListVo(String name, List<ClassesListVo> classesListVoArr) {
        this.name = name;
        this.classesListVoArr = classesListVoArr;
    }

    public List<ClassesListVo> getClassesListVoArr() {
        return classesListVoArr;
    }

    public String getName() {
        return name;
    }

    public void setClassesListVoArr(List<ClassesListVo> classesListVoArr) {
        this.classesListVoArr = classesListVoArr;
    }

    public void setName(String name) {
        this.name = name;
    }
}
