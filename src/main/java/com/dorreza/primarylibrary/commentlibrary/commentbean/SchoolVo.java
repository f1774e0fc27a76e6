/*
 * Serializable school with a name and its grades, each GradeVo holding its classes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

public class SchoolVo implements Serializable {
    public List<GradeVo> gradeVoArr;
    public String name;
}
