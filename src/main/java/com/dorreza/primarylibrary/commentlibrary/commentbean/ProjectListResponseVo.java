/*
 * Adds a list of ProjectListVo rows to BaseResponseVo; the list is stored and returned as the same
 * reference and is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 项目号列表相应。
 */
public class ProjectListResponseVo extends BaseResponseVo {
    private List<ProjectListVo> projectListVoArr;

    public List<ProjectListVo> getProjectListVoArr() {
        return projectListVoArr;
    }

    public void setProjectListVoArr(List<ProjectListVo> projectListVoArr) {
        this.projectListVoArr = projectListVoArr;
    }
}
