package com.valnora.StarPlan.Parent.ui.studylesson.bean;

/**
 * A task's name, description and requirement.
 */
public class TaskInfoItem extends LessonItem {
    /**
     * This shares itemType 1 with ThemeInfo.
     */
    public String name;
    public String describe;
    public String requirement;
    public String titleFontColor;
}
