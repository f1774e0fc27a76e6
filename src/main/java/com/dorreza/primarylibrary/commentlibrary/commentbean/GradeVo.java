/*
 * Serializable grade with a name and its classes as GenericListVo entries, held in public fields
 * that also have accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

public class GradeVo implements Serializable {
    /**
     * Serializing a GradeVo writes each list element too, so those elements must also be
     * Serializable.
     */
    public List<GenericListVo> classesVoArr;
    public String name;

    public List<GenericListVo> getClassesVoArr() {
        return classesVoArr;
    }

    public String getName() {
        return name;
    }

    public void setClassesVoArr(List<GenericListVo> classesVoArr) {
        this.classesVoArr = classesVoArr;
    }

    public void setName(String name) {
        this.name = name;
    }
}
