/*
 * Wraps a single ProjectVo in a BaseResponseVo subclass; projectVo is null until set and is
 * returned by reference.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * c 项目
 */

public class ProjectResponseVo extends BaseResponseVo {

    private ProjectVo projectVo;

    public ProjectVo getProjectVo() {
        return projectVo;
    }

    public void setProjectVo(ProjectVo projectVo) {
        this.projectVo = projectVo;
    }
}
