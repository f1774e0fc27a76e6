/*
 * Extends BaseResponseVo with one extra field, a TaskBarrierListVo that the accessor pair sets and
 * reads without copying.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class BarrierTaskResponseVo extends BaseResponseVo {
  private TaskBarrierListVo taskBarrierListVo;

    public TaskBarrierListVo getTaskBarrierListVo() {
        return taskBarrierListVo;
    }

    public void setTaskBarrierListVo(TaskBarrierListVo taskBarrierListVo) {
        this.taskBarrierListVo = taskBarrierListVo;
    }
}
