/*
 * Holds a lesson's closing section as plain public fields: the reading-steps text, the task
 * records, a title picture, a font colour and the task area's ground colours.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.bean;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PictureVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskGroundColorVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskRecordVo;

import java.util.List;

/**
 * The lesson's closing section: reading steps and the list of tasks.
 */
public class ReadingTaskInfo extends LessonItem {
    public String readingSteps;
    public List<TaskRecordVo> taskRecords;
    public PictureVo taskTitleFile;
    public String fontColor;
    public TaskGroundColorVo taskGroundColor;
}
