/*
 * Data holder for a pair of task button border colour strings, read and written through plain
 * accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class TaskButtonColorVo {
    private String finishButtonColor;//    初始状态和已完成的边框颜色
    /**
     * The field and its accessors keep the spelling Buttom, so any code that refers to it by name
     * must match that spelling exactly.
     */
    private String unfinishButtomColor;//    未完成的边框颜色

    public String getFinishButtonColor() {
        return finishButtonColor;
    }

    public String getUnfinishButtomColor() {
        return unfinishButtomColor;
    }

    public void setFinishButtonColor(String finishButtonColor) {
        this.finishButtonColor = finishButtonColor;
    }

    public void setUnfinishButtomColor(String unfinishButtomColor) {
        this.unfinishButtomColor = unfinishButtomColor;
    }
}
