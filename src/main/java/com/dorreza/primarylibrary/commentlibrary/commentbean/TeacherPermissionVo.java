/*
 * Data holder for a teacher permission entry. It holds a name, an Integer admin level type and a
 * list of TeacherPermissionRlementVo items, each read and written through plain accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class TeacherPermissionVo {

    private List<TeacherPermissionRlementVo> dataArr	;//	数据对象
    private String	name	;//	班级名称
    /**
     * Boxed, so it is null when not set. Check it before comparing it as an int.
     */
    private Integer schoolAdminLevelType	;//	可以管理的班级类型

    public List<TeacherPermissionRlementVo> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<TeacherPermissionRlementVo> dataArr) {
        this.dataArr = dataArr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSchoolAdminLevelType() {
        return schoolAdminLevelType;
    }

    public void setSchoolAdminLevelType(Integer schoolAdminLevelType) {
        this.schoolAdminLevelType = schoolAdminLevelType;
    }


}
