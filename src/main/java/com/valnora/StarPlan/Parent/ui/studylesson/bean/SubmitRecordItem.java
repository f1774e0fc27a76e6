package com.valnora.StarPlan.Parent.ui.studylesson.bean;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;

import java.util.List;

/**
 * Who has submitted work to a task, and how many.
 */
public class SubmitRecordItem extends LessonItem {
    public List<AccountVo> accounts;
    /**
     * This is boxed, so it may be null, and unboxing a null throws.
     */
    public Integer submitNo;
}
