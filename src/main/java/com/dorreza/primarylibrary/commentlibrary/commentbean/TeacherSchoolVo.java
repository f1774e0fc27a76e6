package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 教师所在学校。
 */
public class TeacherSchoolVo {
}
