package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 教师权限组中的一项。
 */
public class TeacherPermissionRlementVo {
}
