package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

/**
 * One report reason row: the reason's number and name, and whether it is chosen.
 */
public class ReportTypeItem {
    /**
     * The number of the enum value that the row stands for; visible-range choices use this class
     * too.
     */
    public int no;
    public String name;
    public boolean selected;
}
