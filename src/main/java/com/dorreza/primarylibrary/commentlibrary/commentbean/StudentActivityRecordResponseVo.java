/*
 * Response bean for one student activity record, adding an id and a content string to
 * BaseResponseVo. Both fields are null until their setters run.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 学生经历记录，获取学生写的万象内容乐读网址
 */
public class StudentActivityRecordResponseVo extends BaseResponseVo {

    //学生经历记录id
    private Long activityRecordId	;
    //万象的乐读的网址
    private String content;

    /**
     * Returns the boxed id as stored, so it is null until set, and unboxing it to long without a
     * check throws NullPointerException.
     */
    public Long getActivityRecordId() {
        return activityRecordId;
    }

    public String getContent() {
        return content;
    }

    public void setActivityRecordId(Long activityRecordId) {
        this.activityRecordId = activityRecordId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
