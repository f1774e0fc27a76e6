/*
 * Response bean for a paged task list. It adds the page number for the next request and the TaskVo
 * items of the current page to BaseResponseVo.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 阅读圈首页，任务列表
 */
public class TaskListResponseVo extends BaseResponseVo {

    /**
     * Boxed Integer, so it is null when absent. Check it before unboxing it to int.
     */
    private Integer pageNo	;//	下次请求使用的页数	下次请求使用的页数
    private List<TaskVo> taskVoArr;//	任务列表	任务列表

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public List<TaskVo> getTaskVoArr() {
        return taskVoArr;
    }

    public void setTaskVoArr(List<TaskVo> taskVoArr) {
        this.taskVoArr = taskVoArr;
    }
}
