package com.valnora.StarPlan.Parent.ui.studylesson.bean;

/**
 * One section of a lesson page; itemType tells the kind: 1 theme or task info, 2 pictures,
 * 3 videos, 4 audio, 5 files, 6 tasks or submitters.
 */
public class LessonItem {
    /**
     * No subclass sets this. Whoever builds an item must set it, or it stays 0, which is none of
     * the listed kinds.
     */
    public int itemType;
}
